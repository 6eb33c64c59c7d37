// Stand-in for Forge's entity spawn message: host plumbing behind NetworkHooks.getEntitySpawningPacket; plain behaviour.
package net.minecraftforge.fml.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

// host: carries a server entity's type, id, UUID, position, rotation and motion as bytes.
public class SpawnEntityPacket implements IPacket<Object> {
    @SuppressWarnings("unchecked")
    private static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = (ForgeRegistry<EntityType<?>>) ForgeRegistries.ENTITIES;
    private final byte[] bytes;

    SpawnEntityPacket(Entity e) {
        int type = ENTITY_TYPES.getID(e.entityType());
        if (type < 0) throw new IllegalStateException("Entity type of " + e + " is not registered");
        // Unlike Forge's spawn message, this stub writes no IEntityAdditionalSpawnData extras and
        // no head rotation. It also sends position, motion and rotation at full precision, where
        // Forge packs the angles into bytes and clamps and scales the motion into shorts.
        PacketBuffer buf = new PacketBuffer();
        buf.writeInt(type);
        buf.writeInt(e.func_145782_y());
        buf.func_179252_a(e.func_110124_au());
        Vector3d m = e.func_213322_ci();
        for (double d : new double[] { e.func_226277_ct_(), e.func_226278_cu_(), e.func_226281_cx_(), m.field_72450_a, m.field_72448_b, m.field_72449_c }) {
            long l = Double.doubleToLongBits(d);
            buf.writeInt((int) (l >>> 32)); buf.writeInt((int) l);
        }
        buf.writeInt(Float.floatToIntBits(e.field_70177_z));
        buf.writeInt(Float.floatToIntBits(e.field_70125_A));
        bytes = buf.toBytes();
    }

    /** Makes the client's copy in the client world. */
    @Override
    public void applyOnClient() {
        ClientWorld world = Minecraft.func_71410_x().field_71441_e;
        PacketBuffer buf = new PacketBuffer(bytes);
        EntityType<?> type = ENTITY_TYPES.getValue(buf.readInt());
        int id = buf.readInt();
        java.util.UUID uuid = buf.func_179253_g();
        double[] d = new double[6];
        for (int i = 0; i < 6; i++) d[i] = Double.longBitsToDouble(((long) buf.readInt() << 32) | (buf.readInt() & 0xFFFFFFFFL));
        float yRot = Float.intBitsToFloat(buf.readInt()), xRot = Float.intBitsToFloat(buf.readInt());
        Entity copy = type.func_200721_a(world);
        if (copy == null) return;
        copy.setIdAndUuid(id, uuid);
        copy.func_70012_b(d[0], d[1], d[2], yRot, xRot);
        copy.func_213317_d(new Vector3d(d[3], d[4], d[5]));
        world.putEntity(copy);
    }
}
