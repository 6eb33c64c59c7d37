// Stand-in for Minecraft's TameableEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity.passive;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public abstract class TameableEntity extends AnimalEntity {
    private UUID ownerUUID;
    private boolean tame;
    private boolean orderedToSit;

    protected TameableEntity(EntityType<? extends TameableEntity> type, World world) { super(type, world); }

    @Nullable public UUID func_184753_b() { return ownerUUID; }
    public void func_184754_b(@Nullable UUID id) { ownerUUID = id; }

    // the owner: the living entity (on the server) or player with the stored UUID, when loaded
    @Nullable public LivingEntity func_70902_q() {
        UUID id = func_184753_b();
        if (id == null) return null;
        // Minecraft looks the owner up among players only; on a server world this stub accepts any
        // loaded living entity with that UUID.
        Entity e = this.field_70170_p instanceof ServerWorld ? ((ServerWorld) this.field_70170_p).func_217461_a(id) : this.field_70170_p.func_217371_b(id);
        return e instanceof LivingEntity ? (LivingEntity) e : null;
    }

    public boolean func_70909_n() { return tame; }
    public boolean func_233685_eM_() { return orderedToSit; }
    public void func_233686_v_(boolean b) { orderedToSit = b; }

    public void func_213281_b(CompoundNBT tag) {
        super.func_213281_b(tag);
        if (func_184753_b() != null) tag.func_186854_a("Owner", func_184753_b());
        tag.func_74757_a("Sitting", orderedToSit);
    }

    public void func_70037_a(CompoundNBT tag) {
        super.func_70037_a(tag);
        if (tag.func_186855_b("Owner")) { func_184754_b(tag.func_186857_a("Owner")); tame = true; }
        orderedToSit = tag.func_74767_n("Sitting");
    }
}
