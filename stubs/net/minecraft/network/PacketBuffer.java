// Stand-in for Minecraft's PacketBuffer: only what this mod calls; plain behaviour.
package net.minecraft.network;

import java.io.*;
import java.util.Arrays;
import java.util.UUID;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;

/** Bytes written in order and read back in the same order (big-endian), as a packet carries them. */
public class PacketBuffer {
    private byte[] data;
    private int writerIndex, readerIndex;

    // host: an empty buffer to write into.
    public PacketBuffer() { data = new byte[64]; }
    // host: a buffer holding received bytes, to read from.
    public PacketBuffer(byte[] bytes) { data = bytes.clone(); writerIndex = bytes.length; }

    // host: the bytes written so far.
    public byte[] toBytes() { return Arrays.copyOf(data, writerIndex); }
    // host: how many bytes are left to read.
    public int readableBytes() { return writerIndex - readerIndex; }

    private void put(byte[] b) {
        if (writerIndex + b.length > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + b.length));
        System.arraycopy(b, 0, data, writerIndex, b.length);
        writerIndex += b.length;
    }
    private byte[] take(int n) {
        if (n > readableBytes()) throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + n + ") exceeds writerIndex(" + writerIndex + ")");
        byte[] b = Arrays.copyOfRange(data, readerIndex, readerIndex + n);
        readerIndex += n;
        return b;
    }

    public PacketBuffer writeInt(int value) { put(new byte[] { (byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value }); return this; }
    public int readInt() { byte[] b = take(4); return (b[0] & 255) << 24 | (b[1] & 255) << 16 | (b[2] & 255) << 8 | (b[3] & 255); }
    private PacketBuffer writeLong(long v) { writeInt((int) (v >>> 32)); return writeInt((int) v); }
    private long readLong() { return ((long) readInt() << 32) | (readInt() & 0xFFFFFFFFL); }

    /** writeUUID */
    public PacketBuffer func_179252_a(UUID uuid) { writeLong(uuid.getMostSignificantBits()); return writeLong(uuid.getLeastSignificantBits()); }
    /** readUUID */
    public UUID func_179253_g() { long most = readLong(); return new UUID(most, readLong()); }

    /** writeBlockPos */
    public PacketBuffer func_179255_a(BlockPos pos) { writeInt(pos.func_177958_n()); writeInt(pos.func_177956_o()); return writeInt(pos.func_177952_p()); }
    /** readBlockPos */
    public BlockPos func_179259_c() { int x = readInt(), y = readInt(); return new BlockPos(x, y, readInt()); }

    /** Writes the stack with its whole tag (limitedTag: the share tag, which here is the whole tag too). */
    public PacketBuffer writeItemStack(ItemStack stack, boolean limitedTag) {
        if (stack.func_190926_b()) { put(new byte[] { 0 }); return this; }
        put(new byte[] { 1 });
        return writeNbt(stack.serializeNBT());
    }
    /** readItem */
    public ItemStack func_150791_c() { return take(1)[0] == 0 ? ItemStack.field_190927_a : ItemStack.func_199557_a(readNbt()); }

    private PacketBuffer writeNbt(CompoundNBT nbt) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            nbt.writeTo(new DataOutputStream(bytes));
            writeInt(bytes.size());
            put(bytes.toByteArray());
            return this;
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
    private CompoundNBT readNbt() {
        try { return CompoundNBT.readFrom(new DataInputStream(new ByteArrayInputStream(take(readInt())))); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
