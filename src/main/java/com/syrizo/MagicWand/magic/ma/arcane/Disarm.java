/*
 * Knocks the main-hand item out of a looked-at living entity and drops it into the world, only
 * when func_201670_d() is false. active finds the target within 15 blocks, asks testTarget for a
 * random success check, then empties the hand and spawns the old stack as an ItemEntity.
 * testTarget starts from a power-based chance and subtracts 0.15 for each enchantment on the held
 * item and for attack damage or health above fixed thresholds. MasterEntity, SummonedMob and
 * players are never disarmed.
 */
package com.syrizo.MagicWand.magic.ma.arcane;

import com.syrizo.MagicWand.entity.master.MasterEntity;
import com.syrizo.MagicWand.entity.summoned.SummonedMob;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.Map;
import java.util.Random;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class Disarm extends BaseMagic {
    /**
     * Search distance for the look target.
     */
    private static final float range = 15;
    /**
     * Shared by every cast for the success roll in testTarget.
     */
    private static final Random r = new Random();

    public Disarm() {
        super("disarm", MagicType.ARCANE, MagicUseType.ONCE, 4, 200, 30, 100);
        handArrayList.add(HandArrays.arcaneLv4);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if(!world.func_201670_d()){
            Entity lookTarget = TargetHelper.getPlayerWideLookTarget(world, entity, range, 1);
            // Non-living hits and misses (null) fail the instanceof and do nothing.
            if(lookTarget instanceof LivingEntity){
                LivingEntity target = (LivingEntity) lookTarget;
                if(!testTarget(target, powerCoe)){
                    return;
                }

                // The stack is captured before the hand is replaced, so the original item, not the
                // new one, is what gets dropped.
                ItemStack itemStack = target.func_184614_ca();
                // Replaces the hand with a fresh stack of the empty stack's item.
                target.func_184611_a(Hand.MAIN_HAND, new ItemStack(ItemStack.field_190927_a.func_77973_b()));
                // An empty hand is still replaced, but no item entity is spawned for it.
                if(!itemStack.func_190926_b()){
                    Vector3d pos = target.func_174824_e(1);
                    // The item appears at the position from func_174824_e(1) on the target.
                    ItemEntity ie = new ItemEntity(world, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, itemStack);
                    world.func_217376_c(ie);
                }
            }

        }
    }


    private boolean testTarget(LivingEntity livingEntity, double powerCoe){
        double chance;
        // These three kinds always fail, regardless of power.
        if(livingEntity instanceof MasterEntity || livingEntity instanceof SummonedMob || livingEntity instanceof PlayerEntity){
            return false;
        }
        // Base chance grows 1.5 per unit of powerCoe above 1: powerCoe 1.2 gives 1.3, and 1.0
        // gives 1.0.
        chance = 1 + (powerCoe - 1)*1.5;

        ItemStack itemStack = livingEntity.func_184614_ca();
        //check enchantment
        Map<Enchantment,Integer> list;
        list = EnchantmentHelper.func_82781_a(itemStack);
        // 0.15 per enchantment on the held stack, e.g. two enchantments subtract 0.3.
        chance -= list.size() * 0.15;
        //check attack damage
        if(livingEntity.func_110148_a(Attributes.field_233823_f_) != null){
            double attackDamage = livingEntity.func_110148_a(Attributes.field_233823_f_).func_111126_e();
            // The int cast truncates only ad/2 - 4.5 before multiplying by 0.15: attack damage 13
            // gives 2·0.15 = 0.3, while 9 or less gives 0 (max with 0 stops a bonus).
            chance -= Math.max( 0,(int)(attackDamage / 2 - 4.5) *0.15);
        }
        //check health
        float health = livingEntity.func_110143_aJ();
        // Every full 20 health beyond the first costs 0.15: health 60 gives (3-1)·0.15 = 0.3, and
        // anything under 40 costs nothing.
        chance -= Math.max(0,((int)(health / 20) - 1 )* 0.15);

        // nextDouble is in [0,1), so a chance of 1 or more always succeeds; e.g. 1.3 - 0.3 - 0.3 -
        // 0.3 = 0.4 succeeds 40% of the time.
        if(r.nextDouble() > chance){
            return false;
        }
        return true;
    }
}
