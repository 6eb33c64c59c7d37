/*
 * Turns a living entity within 15 blocks of the caster's view into a randomly coloured sheep.
 * testTarget first rolls whether the cast succeeds; on success the target is removed and a sheep
 * is spawned at its func_174824_e(1) position. One static Random feeds both the roll and the
 * colour pick, and nothing runs when world.func_201670_d() is true.
 */
package com.syrizo.MagicWand.magic.ma.arcane;

import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.Objects;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.DyeColor;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class Witchcraft extends BaseMagic {

    private static final float range = 15f;
    private static final Random random = new Random();


    public Witchcraft(){
        super("witchcraft",MagicType.ARCANE,MagicUseType.ONCE,3,20,30,150);
        handArrayList.add(HandArrays.energyLv4);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if(world.func_201670_d())return;

        Entity lookEntity = TargetHelper.getPlayerWideLookTarget(world, entity, range, 1);
        // A missing or non-living target fails this check, so the cast does nothing.
        if(lookEntity instanceof LivingEntity)    {
            LivingEntity target = (LivingEntity)lookEntity;
            if(!testTarget(target,powerCoe))return;

            // replace the target with a randomly coloured sheep
            target.func_70106_y();

            Vector3d pos = target.func_174824_e(1);

            SheepEntity sheepEntity = new SheepEntity(EntityType.field_200737_ac,world);
            sheepEntity.func_175512_b(getRandomColor());
            sheepEntity.func_233576_c_(pos);
            world.func_217376_c(sheepEntity);
        }
    }

    private DyeColor getRandomColor(){
        // Produces an index from 0 to 13, since nextDouble() is below 1 and the product is
        // truncated.
        return DyeColor.func_196056_a((int)(random.nextDouble()*14));
    }


    // players are immune; strong or healthy mobs lower the chance
    private boolean testTarget(LivingEntity livingEntity, double powerCoe){
        if(livingEntity instanceof PlayerEntity)return false;

        // The base chance equals powerCoe. Without penalties any powerCoe of 1 or more always
        // succeeds, because nextDouble() never reaches 1.
        double chance = 1+(powerCoe-1)*1;
        if(livingEntity.func_110148_a(Attributes.field_233823_f_)!=null) {
            double attackDamage = Objects.requireNonNull(livingEntity.func_110148_a(Attributes.field_233823_f_)).func_111126_e();
            // The int cast happens before the multiply, so each whole step of attackDamage/2 above
            // 3.5 costs 0.2. Damage 9 costs 0.2, damage 15 costs 0.8, and damage 3 gives a
            // negative value that is clamped to 0.
            chance -= Math.max(0, (int) (attackDamage / 2 - 3.5) * 0.2);
        }

        float health = livingEntity.func_110143_aJ();
        // Each whole 20 health beyond the first costs 0.25. With powerCoe 1, damage 9 and health
        // 40, the chance is 1 - 0.2 - 0.25 = 0.55.
        chance -= Math.max(0,(int)(health/20f)-1)*0.25;

        if(random.nextDouble()<=chance)return true;
        return false;
    }
}
