// Stand-in for Minecraft's CompoundNBT: a keyed map of tags that keeps what was put; plain behaviour.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundNBT implements INBT {
    /**
     * Insertion order is kept, so toString and the binary form list keys in the order they were
     * put, while Minecraft's compound uses a hash map with no set order.
     */
    private final Map<String, INBT> tags = new LinkedHashMap<>();

    public byte getId() { return 10; }
    public INBT copy() { CompoundNBT c = new CompoundNBT(); for (Map.Entry<String, INBT> e : tags.entrySet()) c.tags.put(e.getKey(), e.getValue().copy()); return c; }
    public boolean has(String key) { return tags.containsKey(key); } // host
    public void removeKey(String key) { tags.remove(key); } // host
    public boolean isEmpty() { return tags.isEmpty(); } // host
    public boolean equals(Object o) { return o instanceof CompoundNBT && ((CompoundNBT) o).tags.equals(tags); }
    public int hashCode() { return tags.hashCode(); }
    /**
     * Gives Java map text such as {a=1}, not Minecraft's SNBT text such as {a:1}.
     */
    public String toString() { return tags.toString(); }

    private Object raw(String key) { INBT t = tags.get(key); return t instanceof ValueNBT ? ((ValueNBT) t).value : null; }
    private Number num(String key) { Object v = raw(key); return v instanceof Number ? (Number) v : 0; }

    public INBT func_218657_a(String key, INBT tag) { return tags.put(key, tag); }
    public INBT func_74781_a(String key) { return tags.get(key); }
    public boolean func_74764_b(String key) { return tags.containsKey(key); }
    public boolean func_150297_b(String key, int type) {
        INBT t = tags.get(key);
        if (t == null) return false;
        return t.getId() == type || (type == 99 && t.getId() >= 1 && t.getId() <= 6);
    }
    public void func_74768_a(String key, int v) { tags.put(key, ValueNBT.ofInt(v)); }
    public int func_74762_e(String key) { return num(key).intValue(); }
    public void func_74776_a(String key, float v) { tags.put(key, ValueNBT.ofFloat(v)); }
    public float func_74760_g(String key) { return num(key).floatValue(); }
    public void func_74757_a(String key, boolean v) { tags.put(key, ValueNBT.ofByte((byte) (v ? 1 : 0))); }
    public boolean func_74767_n(String key) { return num(key).byteValue() != 0; }
    public String func_74779_i(String key) { Object v = raw(key); return v instanceof String ? (String) v : ""; }
    public void func_74783_a(String key, int[] v) { tags.put(key, new ValueNBT(11, v)); }
    public int[] func_74759_k(String key) { Object v = raw(key); return v instanceof int[] ? (int[]) v : new int[0]; }
    public void func_197644_a(String key, long[] v) { tags.put(key, new ValueNBT(12, v)); }
    public long[] func_197645_o(String key) { Object v = raw(key); return v instanceof long[] ? (long[]) v : new long[0]; }
    public CompoundNBT func_74775_l(String key) { INBT t = tags.get(key); return t instanceof CompoundNBT ? (CompoundNBT) t : new CompoundNBT(); }
    public void func_186854_a(String key, UUID id) {
        long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
        func_74783_a(key, new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }
    public boolean func_186855_b(String key) { Object v = raw(key); return v instanceof int[] && ((int[]) v).length == 4; }
    public UUID func_186857_a(String key) {
        int[] a = func_74759_k(key);
        if (a.length != 4) throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + a.length);
        return new UUID((long) a[0] << 32 | (a[1] & 0xFFFFFFFFL), (long) a[2] << 32 | (a[3] & 0xFFFFFFFFL));
    }
    public void putString(String key, String v) { tags.put(key, ValueNBT.ofString(v)); } // host
    public void putDouble(String key, double v) { tags.put(key, ValueNBT.ofDouble(v)); } // host
    public double getDouble(String key) { return num(key).doubleValue(); } // host
    public ListNBT getListOf(String key, int elementType) { // host: the list under key when its elements have that type, else an empty list
        INBT t = tags.get(key);
        if (t instanceof ListNBT && (((ListNBT) t).isEmpty() || ((ListNBT) t).getElementType() == elementType)) return (ListNBT) t;
        return new ListNBT();
    }

    // host: binary form used by the stand-in's packets and saves
    public void writeTo(DataOutput out) throws IOException { writePayload(this, out); }
    public static CompoundNBT readFrom(DataInput in) throws IOException { return (CompoundNBT) readPayload((byte) 10, in); }

    private static void writePayload(INBT t, DataOutput out) throws IOException {
        if (t instanceof CompoundNBT) {
            for (Map.Entry<String, INBT> e : ((CompoundNBT) t).tags.entrySet()) {
                out.writeByte(e.getValue().getId()); out.writeUTF(e.getKey()); writePayload(e.getValue(), out);
            }
            out.writeByte(0);
        } else if (t instanceof ListNBT) {
            ListNBT l = (ListNBT) t;
            out.writeByte(l.getElementType()); out.writeInt(l.size());
            for (INBT e : l) writePayload(e, out);
        } else {
            Object v = ((ValueNBT) t).value;
            switch (t.getId()) {
                case 1: out.writeByte((Byte) v); break;
                case 2: out.writeShort((Short) v); break;
                case 3: out.writeInt((Integer) v); break;
                case 4: out.writeLong((Long) v); break;
                case 5: out.writeFloat((Float) v); break;
                case 6: out.writeDouble((Double) v); break;
                case 7: out.writeInt(((byte[]) v).length); out.write((byte[]) v); break;
                case 8: out.writeUTF((String) v); break;
                case 11: out.writeInt(((int[]) v).length); for (int i : (int[]) v) out.writeInt(i); break;
                default: out.writeInt(((long[]) v).length); for (long i : (long[]) v) out.writeLong(i);
            }
        }
    }
    /**
     * Reads with no depth or size limit, while Minecraft's reader throws past a nesting depth of
     * 512 and counts bytes against a size tracker.
     */
    private static INBT readPayload(byte id, DataInput in) throws IOException {
        switch (id) {
            case 1: return ValueNBT.ofByte(in.readByte());
            case 2: return ValueNBT.ofShort(in.readShort());
            case 3: return ValueNBT.ofInt(in.readInt());
            case 4: return ValueNBT.ofLong(in.readLong());
            case 5: return ValueNBT.ofFloat(in.readFloat());
            case 6: return ValueNBT.ofDouble(in.readDouble());
            case 7: { byte[] b = new byte[in.readInt()]; in.readFully(b); return new ValueNBT(7, b); }
            case 8: return ValueNBT.ofString(in.readUTF());
            case 9: {
                byte et = in.readByte(); int n = in.readInt(); ListNBT l = new ListNBT();
                for (int i = 0; i < n; i++) l.add(readPayload(et, in));
                return l;
            }
            case 10: {
                CompoundNBT c = new CompoundNBT();
                for (byte t = in.readByte(); t != 0; t = in.readByte()) { String k = in.readUTF(); c.tags.put(k, readPayload(t, in)); }
                return c;
            }
            case 11: { int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); return new ValueNBT(11, a); }
            case 12: { long[] a = new long[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readLong(); return new ValueNBT(12, a); }
            default: throw new IOException("Unknown NBT tag type " + id);
        }
    }
}
