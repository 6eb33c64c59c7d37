/*
 * Adds a temporary fire enchantment to an item and draws four particle rings around the cast.
 * UseDurationActive and afterActive draw the rings when world.func_201670_d() is true, one block
 * along the look direction from ParticleHelper.getRightSrc. active enchants either the looked-at
 * entity's func_184614_ca stack or the caster's func_184592_cb stack. Existing enchantment levels
 * are left unchanged, and every applicable cast writes 1 under TemporaryEnchantmentId through
 * func_196082_o().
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

public class FireEM extends BaseMagic {

    private static final int range = 15;

    public FireEM(){
        super("fire_enchantment_magic", MagicType.FIRE, MagicUseType.ONCE, 3, 2400, 25, 60);
        setCanShift(true);

        // Clearing first means only the four arrays below are drawn. The last array matches the
        // third but is rotated by 60.
        arrayList.clear();
        addArray(new SingleArray(new CircleXZArray(100, 30, 0.45), 20).setPrintAtOnce(true));
        addArray(new SingleArray(new CircleXZArray(100, 30, 0.35), 20).setPrintAtOnce(true));
        addArray(new SingleArray(new DWCircleXZArray(180, 0, 0.3, 2, 2, -0.5), 9).
                setPrintAtOnce(true).setRotateSpeedY(1));
        addArray(new SingleArray(new DWCircleXZArray(180, 0, 0.3, 2, 2, -0.5), 9).
                setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(60));
    }

    @Override
    public void UseDurationActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe, int finishTick) {
        // The super call runs unconditionally, before the side check.
        super.UseDurationActive(tick, entity, world, powerCoe, durationCoe, finishTick);
        if(world.func_201670_d()) {
            Vector3d look = entity.func_70676_i(1.0F);
            Vector3d pos = ParticleHelper.getRightSrc(entity, 1);
            pos = pos.func_178787_e(look.func_72432_b().func_216372_d(1, 1, 1));

            for (int i = 0; i < arrayList.size(); ++i){
                // Array i gets a time offset of finishTick*i*0.3, so finishTick 40 gives offsets
                // 0, 12, 24 and 36. A null particle skips that array for this tick.
                IParticleData p = ParticleHelper.getMagicConS(tick, finishTick * i * 0.3);
                if(p != null) arrayList.get(i).print(tick, pos, look, world, p, false, Vector3d.field_186680_a);
            }
        }
    }

    @Override
    public void afterActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        super.afterActive(tick, entity, world, powerCoe, durationCoe);
        if(world.func_201670_d()) {
            Vector3d look = entity.func_70676_i(1.0F);
            Vector3d pos = ParticleHelper.getRightSrc(entity, 1);
            pos = pos.func_178787_e(look.func_72432_b().func_216372_d(1, 1, 1));

            for (int i = 0; i < arrayList.size(); ++i){
                // Every array prints here with the fixed magicConParticle, so none is skipped.
                arrayList.get(i).print(tick, pos, look, world, ParticleRegistry.magicConParticle.get(), false, Vector3d.field_186680_a);
            }
        }
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        // The level starts at 1 and gains one per 0.1 of powerCoe over 1.0, up to 5. For example,
        // powerCoe 1.25 gives 2.5 truncated to 2, so level 3.
        int level = (int)Math.min(powerCoe*10-10,4) + 1;
        // The AttributeHelper bonus for this magic type is added and the total is held at 5. Level
        // 3 with bonus 1 gives 4, and level 4 with bonus 3 gives 5.
        level = Math.min(5, level + AttributeHelper.getMagicEnchantLevel(entity, magicType));

        // crouching enchants the target's main hand item, otherwise the caster's off hand item
        if(entity.func_225608_bj_()){
            Entity e = TargetHelper.getPlayerWideLookTarget(world, entity, range, 1);
            if(e == null || !(e instanceof LivingEntity))return;

            ItemStack itemstack = ((LivingEntity) e).func_184614_ca();
            if (!itemstack.func_190926_b()) {
                Enchantment enchantment = EnchantmentRegistry.fireTEN.get();
                // The registered fireTEN must be a BaseTemporaryEnchantment, or this cast throws
                // ClassCastException.
                BaseTemporaryEnchantment bEnchantment = (BaseTemporaryEnchantment)enchantment;

                if(itemstack.canApplyAtEnchantingTable(enchantment)){
                    Map<Enchantment, Integer> ENlist = EnchantmentHelper.func_82781_a(itemstack);
                    // An item that already has the enchantment keeps its current level. Only an
                    // absent entry is added and written back.
                    if(ENlist.get(enchantment) == null) {
                        ENlist.put(enchantment, level);
                        EnchantmentHelper.func_82782_a(ENlist, itemstack);
                    }
                    // The marker is written even when the enchantment was already present, so
                    // recasting still sets it to 1.
                    itemstack.func_196082_o().func_74768_a(bEnchantment.TemporaryEnchantmentId, 1);
                }
            }
        }
        else{
            // The same add-if-absent and marker steps run here on the caster's own stack.
            ItemStack itemstack = entity.func_184592_cb();
            if (!itemstack.func_190926_b()) {
                Enchantment enchantment = EnchantmentRegistry.fireTEN.get();
                BaseTemporaryEnchantment bEnchantment = (BaseTemporaryEnchantment)enchantment;

                if(itemstack.canApplyAtEnchantingTable(enchantment)){
                    Map<Enchantment, Integer> ENlist = EnchantmentHelper.func_82781_a(itemstack);
                    if(ENlist.get(enchantment) == null) {
                        ENlist.put(enchantment, level);
                        EnchantmentHelper.func_82782_a(ENlist, itemstack);
                    }
                    itemstack.func_196082_o().func_74768_a(bEnchantment.TemporaryEnchantmentId, 1);
                }
            }
        }
    }
}
