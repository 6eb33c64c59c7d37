// Stand-in for Minecraft's AbstractSkeletonEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity.monster;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.RangedAttackGoal;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.BowItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

public abstract class AbstractSkeletonEntity extends MonsterEntity implements IRangedAttackMob {
    private RangedAttackGoal bowGoal;
    private MeleeAttackGoal meleeGoal;

    protected AbstractSkeletonEntity(EntityType<? extends AbstractSkeletonEntity> type, World world) {
        super(type, world);
        reassessCombatGoal();
    }

    // host: the attack goal at priority 4 follows what the skeleton holds: a bow shoots, anything else is melee
    public void reassessCombatGoal() {
        if (this.field_70170_p == null || this.field_70170_p.field_72995_K) return;
        if (bowGoal == null) { bowGoal = new RangedAttackGoal(this, 1.0D, 20, 15.0F); meleeGoal = new MeleeAttackGoal(this, 1.2D, false); }
        field_70714_bg.removeGoal(bowGoal);
        field_70714_bg.removeGoal(meleeGoal);
        if (this.func_184614_ca().func_77973_b() instanceof BowItem) field_70714_bg.func_75776_a(4, bowGoal);
        else field_70714_bg.func_75776_a(4, meleeGoal);
    }

    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        super.func_184201_a(slot, stack);
        if (bowGoal != null) reassessCombatGoal();
    }

    public void func_70037_a(CompoundNBT tag) {
        super.func_70037_a(tag);
        reassessCombatGoal();
    }

    public void func_70636_d() {
        burnInDaylight();
        super.func_70636_d();
    }

    // plain stand-in for the arrow: it strikes the target for the attack damage plus the bow's power bonus
    public void func_82196_d(LivingEntity target, float power) {
        int p = EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, this.func_184614_ca());
        hitWith(target, (float) attributeOr(Attributes.field_233823_f_, 2.0D) + (p > 0 ? p * 0.5F + 0.5F : 0.0F));
    }

    public CreatureAttribute getMobType() { return CreatureAttribute.UNDEAD; } // host: undead
}
