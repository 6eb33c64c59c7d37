// Stand-in for Minecraft's AbstractHorseEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity.passive.horse;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.BreedGoal;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public abstract class AbstractHorseEntity extends AnimalEntity {
    private UUID ownerUUID;
    private boolean tamed, saddled;

    protected AbstractHorseEntity(EntityType<? extends AbstractHorseEntity> type, World world) { super(type, world); }

    public static AttributeModifierMap.MutableAttribute func_234237_fg_() {
        return LivingEntity.livingAttributes()
                .func_233815_a_(Attributes.field_233818_a_, 20.0D)
                .func_233815_a_(Attributes.field_233819_b_, 16.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.225D);
    }

    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(4, new BreedGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(6, new WaterAvoidingRandomWalkingGoal(this, 0.7D));
        this.field_70714_bg.func_75776_a(7, new LookAtGoal(this, PlayerEntity.class, 6.0F));
        this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
    }

    @Nullable public UUID func_184780_dh() { return ownerUUID; }
    public void func_184779_b(@Nullable UUID id) { ownerUUID = id; }
    public boolean func_110248_bS() { return tamed; }
    public boolean func_110257_ck() { return saddled; }

    // the stand-in has no horse inventory screen; a tame horse's inventory opens for nobody
    public void func_110199_f(PlayerEntity player) { }

    // right click: sneaking at a tame horse opens its inventory, otherwise the player mounts it
    public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        if (this.func_70631_g_()) return super.func_230254_b_(player, hand);
        if (func_110248_bS() && player.func_226563_dT_()) {
            func_110199_f(player);
            return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
        }
        // Unlike Minecraft, held items such as food or a saddle are never used here, and an
        // untamed horse is mounted with no taming attempt.
        if (!getPassengerList().isEmpty()) return super.func_230254_b_(player, hand);
        if (!this.field_70170_p.field_72995_K) player.startRiding(this);
        return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
    }

    // host: ridden horses leave moving to the rider; a saddled horse turns to where its rider looks and goes
    // ahead (or back) at its movement speed while the rider holds the forward key
    protected void serverAiStep() {
        boolean ridden = !getPassengerList().isEmpty();
        field_70714_bg.setFlagEnabled(Goal.Flag.MOVE, !ridden);
        super.serverAiStep();
        if (ridden && func_110257_ck()) {
            Entity rider = getPassengerList().get(0);
            this.field_70177_z = rider.field_70177_z;
            float f = rider instanceof LivingEntity ? ((LivingEntity) rider).forwardInput : 0;
            if (f != 0) {
                // Minecraft moves a ridden horse through its travel code from the rider's input;
                // this stub sets the position directly each server step.
                double s = f * func_233637_b_(Attributes.field_233821_d_), yaw = Math.toRadians(field_70177_z);
                func_70107_b(func_226277_ct_() - Math.sin(yaw) * s, func_226278_cu_(), func_226281_cx_() + Math.cos(yaw) * s);
            }
        }
    }

    public void func_213281_b(CompoundNBT tag) {
        super.func_213281_b(tag);
        if (func_184780_dh() != null) tag.func_186854_a("Owner", func_184780_dh());
        tag.func_74757_a("Tame", tamed);
        // Minecraft stores the saddle as a SaddleItem stack in the horse's inventory, not as this
        // boolean.
        tag.func_74757_a("Saddle", saddled);
    }

    public void func_70037_a(CompoundNBT tag) {
        super.func_70037_a(tag);
        if (tag.func_186855_b("Owner")) func_184779_b(tag.func_186857_a("Owner"));
        tamed = tag.func_74767_n("Tame");
        saddled = tag.func_74767_n("Saddle");
    }
}
