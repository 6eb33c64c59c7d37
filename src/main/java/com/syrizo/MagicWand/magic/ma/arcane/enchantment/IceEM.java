/*
 * Puts a temporary ice enchantment on one held item: the caster's off-hand item, or, while
 * sneaking, the main-hand item of the living entity found by a look-target search within 15
 * blocks. The level comes from powerCoe plus the caster's magic enchant level attribute for this
 * magic type, capped at 5. On the client side, both render methods draw the four constructor
 * arrays one block ahead of the point from ParticleHelper.getRightSrc, along the look direction.
 * During use a particle is picked per array, while afterActive draws every array with one
 * registered particle.
 */
package com.syrizo.MagicWand.magic.ma.arcane.enchantment;

import com.syrizo.MagicWand.EnchantmentRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.enchantment.magicEn.BaseTemporaryEnchantment;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class IceEM extends BaseMagic {
    private static final int range = 15;

    public IceEM() {
        super("ice_enchantment_magic", MagicType.ICE, MagicUseType.ONCE, 3, 2400, 25, 60);
        this.setCanShift(true);
        // Drops inherited arrays so only these four are drawn; both render loops walk the whole
        // list by size.
        this.arrayList.clear();
        this.addArray(
                new SingleArray(new CircleXZArray(100, 30, 0.45), 20)
                        .setPrintAtOnce(true)
        );
        this.addArray(
                new SingleArray(new CircleXZArray(70, 0, 0.35), 20)
                        .setPrintAtOnce(true)
        );
        // The two double-wave arrays are equal except for a 60 rotation angle on the second.
        this.addArray(
                new SingleArray(new DWCircleXZArray(180, 0, 0.29, 2.0, 3.8, -1.0 / 2.0), 9)
                        .setPrintAtOnce(true)
                        .setRotateSpeedY(1.0)
        );
        this.addArray(
                new SingleArray(new DWCircleXZArray(180, 0, 0.29, 2.0, 3.8, -1.0 / 2.0), 9)
                        .setPrintAtOnce(true)
                        .setRotateSpeedY(1.0)
                        .setRotateAngle(60)
        );
    }


    @Override
    public void UseDurationActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe, int finishTick) {
        super.UseDurationActive(tick, entity, world, powerCoe, durationCoe, finishTick);
        // Particles are spawned only when the world is the client side.
        if (world.func_201670_d()) {
            Vector3d look = entity.func_70676_i(1);
            Vector3d pos = ParticleHelper.getRightSrc(entity, 1);
            // Moves the anchor one block along the normalized look; scaling by (1, 1, 1) leaves
            // the vector as is.
            pos = pos.func_178787_e(look.func_72432_b().func_216372_d(1, 1, 1));
            for (int i = 0; i < arrayList.size(); ++i) {
                // The second argument grows with the array index, from 0 at index 0 to 0.6 times
                // finishTick at index 3. A null particle skips that array this tick.
                IParticleData p = ParticleHelper.getMagicConS(tick, finishTick * 0.2 * i);
                if (p != null)
                    arrayList.get(i).print(tick, pos, look, world, p, false, Vector3d.field_186680_a);
            }
        }
    }

    @Override
    public void afterActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        super.afterActive(tick, entity, world, powerCoe, durationCoe);
        if (world.func_201670_d()) {
            Vector3d look = entity.func_70676_i(1);
            Vector3d pos = ParticleHelper.getRightSrc(entity, 1);
            pos = pos.func_178787_e(look.func_72432_b().func_216372_d(1, 1, 1));
            // Every array is drawn each tick with magicConParticle, at the same anchor as the use
            // phase.
            for (int i = 0; i < arrayList.size(); ++i)
                arrayList.get(i).print(tick, pos, look, world, ParticleRegistry.magicConParticle.get(), false, Vector3d.field_186680_a);
        }
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        // The base level is 1 at powerCoe 1.0 and rises by one per 0.1, up to 5. The attribute
        // bonus is then added and the sum capped at 5, so base 3 plus bonus 4 gives 5.
        int level = (int) Math.min(powerCoe * 10.0 - 10.0, 4.0) + 1;
        level= Math.min(5,level+ AttributeHelper.getMagicEnchantLevel(entity,magicType));
        // Sneaking applies the enchantment to the target's main hand; an absent or non-living
        // target gets nothing.
        if (entity.func_225608_bj_()) {
            Entity e = TargetHelper.getPlayerWideLookTarget(world, entity, range, 1.0);
            if (e != null && e instanceof LivingEntity) {
                ItemStack itemstack = ((LivingEntity) e).func_184614_ca();
                if (!itemstack.func_190926_b()) {
                    Enchantment enchantment = EnchantmentRegistry.iceTEN.get();
                    BaseTemporaryEnchantment bEnchantment = (BaseTemporaryEnchantment) enchantment;
                    // Items that cannot take the enchantment at an enchanting table are skipped
                    // entirely, marker included. An item already carrying it keeps its level but
                    // still gets the marker set to 1.
                    if (itemstack.canApplyAtEnchantingTable(enchantment)) {
                        Map<Enchantment, Integer> ENlist = EnchantmentHelper.func_82781_a(itemstack);
                        if (ENlist.get(enchantment) == null) {
                            ENlist.put(enchantment, level);
                            EnchantmentHelper.func_82782_a(ENlist, itemstack);
                        }
                        itemstack.func_196082_o().func_74768_a(bEnchantment.TemporaryEnchantmentId, 1);
                    }
                }
            }
        } else {
            // Without sneaking, the caster's off-hand item is enchanted using the same steps as
            // the target branch.
            ItemStack itemstack = entity.func_184592_cb();
            if (!itemstack.func_190926_b()) {
                Enchantment enchantment = EnchantmentRegistry.iceTEN.get();
                BaseTemporaryEnchantment bEnchantment = (BaseTemporaryEnchantment) enchantment;
                if (itemstack.canApplyAtEnchantingTable(enchantment)) {
                    Map<Enchantment, Integer> ENlist = EnchantmentHelper.func_82781_a(itemstack);
                    if (ENlist.get(enchantment) == null) {
                        ENlist.put(enchantment, level);
                        EnchantmentHelper.func_82782_a(ENlist, itemstack);
                    }
                    itemstack.func_196082_o().func_74768_a(bEnchantment.TemporaryEnchantmentId, 1);
                }
            }
        }
    }
}
