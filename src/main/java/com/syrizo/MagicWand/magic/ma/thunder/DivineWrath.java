/*
 * Continuous spell that calls down lightning bolts while it is held, aimed at the entity or point
 * looked at within 45 blocks. Each call of active first makes a 30% roll to act at all, then makes
 * up to 10 more 30% rolls with one bolt per success. On average that gives 0.3 × 10 × 0.3 = 0.9
 * bolts per tick. Each bolt carries the caster as its source, damage scaled by power and thunder
 * enchant, and a thunder effect of 70.
 */
package com.syrizo.MagicWand.magic.ma.thunder;

import com.syrizo.MagicWand.entity.magicEntity.entity.MagicLightingEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * 神罚
 */
public class DivineWrath extends BaseMagic {

    private static final float tickChance = 0.3f;
    private static final float lightningChance = 0.3f;
    private static final int MaxLightningNum = 10;
    private static final int len = 45;
    private static final int thunderEffect = 70;

    public DivineWrath() {
        super("divine_wrath", MagicType.THUNDER, MagicUseType.CONTINUOUS, 5, 4000,
                100, 450, 10000, 50);
        setBaseDamage(18f);
        handArrayList.add(HandArrays.thunderLv4);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe,
                       double durationCoe) {
        Random random = new Random();
        // nextFloat returns a value in [0, 1), so only values below 0.3 pass, which is 30% of
        // ticks.
        if (random.nextFloat() >= tickChance){
            return;
        }

        // The target is found once per firing tick, so every bolt spawned in that tick lands on
        // the same spot.
        Entity target = TargetHelper.getPlayerWideLookTarget(world, entity, len, 1);
        for (int i = 0; i < MaxLightningNum; i++) {
            if (random.nextFloat() >= lightningChance){
                continue;
            }

            MagicLightingEntity lightingEntity = new MagicLightingEntity(EntityType.field_200728_aG, world);

            lightingEntity.setSourceEntity(entity);
            lightingEntity.setDamage((float) (getDamage() * powerCoe * AttributeHelper
                    .getMagicEnchant(entity, MagicType.THUNDER)));
            lightingEntity.setThunderEffect(thunderEffect);
            if (target != null){
                lightingEntity.func_70107_b(target.func_226277_ct_(),
                        target.func_226278_cu_(),
                        target.func_226281_cx_());
            }else{
                // Without a target, the bolts fall on the point the caster looks at, up to 45
                // blocks away.
                Vector3d pos = TargetHelper.getPlayerLookPos(world, entity, len, true);
                lightingEntity.func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
            }
            world.func_217376_c(lightingEntity);
        }
    }
}
