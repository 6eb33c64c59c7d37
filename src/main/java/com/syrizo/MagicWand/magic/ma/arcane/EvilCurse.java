/*
 * Replaces a living entity in the caster's view with an EvilCurseSheepEntity that holds an NBT
 * snapshot of that entity and has a limited lifetime. On the server only, active finds the target
 * within 15 blocks and builds the sheep. It copies the snapshot, eye-height position and health
 * values onto the sheep, adds it to the world, then calls func_70106_y on the target. testTarget
 * supplies the lifetime adjustment.
 */
package com.syrizo.MagicWand.magic.ma.arcane;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.entity.other.EvilCurseSheepEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.Objects;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class EvilCurse extends BaseMagic {

    public EvilCurse() {
        super("evil_curse", MagicType.ARCANE, MagicUseType.ONCE,5,
                3600, 80, 1000);
        this.handArrayList.add(HandArrays.destoryLv5);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe){
        if (world.func_201670_d()) return;


        Entity entity1 = TargetHelper.getPlayerWideLookTarget(world, entity, 15d, 1d);
        if (entity1 instanceof LivingEntity){
            LivingEntity target = (LivingEntity) entity1;

            Vector3d pos = target.func_174824_e(1);

            EvilCurseSheepEntity sheepEntity = new EvilCurseSheepEntity(EntityRegistry.evilCurseSheepEntity.get(), world);
            //设置生命周期
            sheepEntity.setOverLife((int) ((400 - 20 * testTarget(target)) * powerCoe));

            //保存实体数据
            CompoundNBT nbt = new CompoundNBT();
            // The snapshot is written while the target is still intact, before func_70106_y is
            // called on it at the end of this block.
            target.func_70039_c(nbt);
            sheepEntity.setSrcEntityNBT(nbt);

            //转移
            sheepEntity.func_233576_c_(pos);

            // Both values come from the target. Its func_110138_aP result becomes the base of the
            // sheep's Attributes.field_233818_a_ attribute, and after that its func_110143_aJ
            // result is passed to func_70606_j.
            sheepEntity.func_110148_a(Attributes.field_233818_a_).func_111128_a(target.func_110138_aP());
            sheepEntity.func_70606_j(target.func_110143_aJ());

            world.func_217376_c(sheepEntity);

            target.func_70106_y();
        }
    }

    /**
     * Returns an adjustment that is never negative, because each term subtracts Math.min(0, x). A
     * field_233823_f_ value of 3 gives (int)(1.5 - 7.5) = -6, so chance becomes 6. Any value of 14
     * or more truncates to 0 or above and adds nothing. The health term changes chance only when
     * health / 150 truncates below zero.
     */
    private int testTarget(LivingEntity livingEntity){

        int chance = 0;
        // An entity without this attribute skips the damage term, leaving only the health term.
        if ((livingEntity).func_110148_a(Attributes.field_233823_f_) != null){
            double attackDamage = Objects.requireNonNull((livingEntity).func_110148_a(Attributes.field_233823_f_)).func_111126_e();
            chance -= Math.min(0, (int) (attackDamage / 2 - 7.5));
        }

        float health = (livingEntity).func_110143_aJ();
        chance -= Math.min(0, (int) (health / 150));

        return chance;
    }
}
