/*
 * Defines a space spell that sends the caster and nearby accepted players to the caster's own
 * spawn block and dimension. While casting, UseDurationActive draws three rings sized from range
 * around the caster and raises two of them to range blocks, and afterActive redraws them with a
 * fixed particle. active, on the func_201670_d() false side only, resolves the spawn world and
 * block once, teleports each qualifying player within range, then the caster. Each moved entity
 * has a positive field_70143_R reset to zero.
 */
package com.syrizo.MagicWand.magic.ma.space;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class GroupTownPortal extends BaseMagic {
    /**
     * Sets the ring radii (6, 5 and 3.5), the target search radius and the final height of the
     * rising rings, so changing it rescales the visuals together with the area of effect.
     */
    private static final int range = 6;

    public GroupTownPortal(){
        super("group_town_portal", MagicType.SPACE, MagicUseType.ONCE,
                4, 3600, 300, 400);

        // Clearing leaves exactly three entries, matching the get(0), get(1) and get(2) calls in
        // UseDurationActive.
        arrayList.clear();
        addArray(new SingleArray(new CircleXZArray(100, 0, range), 20).setPrintAtOnce(true));
        addArray(new SingleArray(new CircleXZArray(70, 0, range - 1), 20).setPrintAtOnce(true));
        addArray(new SingleArray(new DWCircleXZArray(180, 0, range - 2.5, 2, 2, -0.6666667f), 30).setPrintAtOnce(true).setRotateSpeedY(1d));
    }

    //使用持续时间激活效果
    @Override
    public void UseDurationActive(int tick, LivingEntity sourceEntity, World world, double powerCoe, double durationCoe, int finishTick){
        super.UseDurationActive(tick, sourceEntity, world, powerCoe, durationCoe, finishTick);

        if(!world.func_201670_d()) return;

        final Vector3d pos = sourceEntity.func_213303_ch().func_72441_c(0, 0.1, 0);
        //魔法阵
        for(int i=0; i<arrayList.size(); i++){
            // Staggers the rings by finishTick * 0.4 * i; with finishTick 300 the rings pass 0,
            // 120 and 240. A null particle skips only that ring for this tick.
            final IParticleData particle = ParticleHelper.getMagicConBS(tick, finishTick * 0.4d * i);
            if(particle == null) continue;
            arrayList.get(i).print(tick, pos, world, particle, false, Vector3d.field_186680_a);
        }

        //中央粒子（两次）
        for(int i=0; i<2; i++) {
            // offsetY runs from 0 to 7.6 in 0.4 steps over a 20-tick cycle, and the second copy
            // runs 10 ticks ahead, so at tick 7 the two sit at 2.8 and 6.8.
            final double offsetY = ((tick + i * 10) % 20) * 0.4d;

            final IParticleData particle = ParticleHelper.getMagicConBS(tick, 0);
            if (particle == null) continue;
            arrayList.get(0).print(tick, sourceEntity.func_213303_ch().func_72441_c(0, offsetY, 0), world, particle, false, new Vector3d(0, 0.1, 0), 1);
        }

        //汇聚中央粒子（两次）
        final double upOffset = tick < useTime ? (float)range/useTime * tick : (double)range;

        final IParticleData particle = ParticleHelper.getMagicConBS(tick, 0);
        // A null particle here returns, so neither rising ring is drawn this tick.
        if(particle == null) return;
        // upOffset climbs from 0 toward range while tick is below useTime, then stays at 6; with
        // useTime 300, tick 150 gives 6/300*150 = 3.0, and the float cast keeps the fraction from
        // being lost to integer division.
        arrayList.get(1).print(tick, sourceEntity.func_213303_ch().func_72441_c(0, upOffset, 0), world, particle, false, new Vector3d(0, 0.1, 0), 1);
        arrayList.get(2).print(tick, sourceEntity.func_213303_ch().func_72441_c(0, upOffset, 0), world, particle, false, new Vector3d(0, 0.1, 0), 1);
    }

    @Override
    public void afterActive(int tick, LivingEntity sourceEntity, World world, double powerCoe, double durationCoe) {
        super.afterActive(tick, sourceEntity, world, powerCoe, durationCoe);

        if(!world.func_201670_d()) return;
        final Vector3d pos = sourceEntity.func_213303_ch().func_72441_c(0, 0.1, 0);

        //字符粒子
        for(int i=0; i<arrayList.size(); i++){
            // Draws every ring with the registry particle at the caster's feet, with no null check
            // needed.
            arrayList.get(i).print(tick, pos, world, ParticleRegistry.magicConBParticle.get(), false, Vector3d.field_186680_a);
        }
    }

    @Override
    public void active(int tick, LivingEntity sourceEntity, World world, double powerCoe, double durationCoe) {
        // Requires a player caster and the func_201670_d() false side, which the
        // ServerPlayerEntity and ServerWorld casts below rely on.
        if(!(sourceEntity instanceof PlayerEntity) || world.func_201670_d()) return;

        RegistryKey<World> spawnPointDimension = ((ServerPlayerEntity)sourceEntity).func_241141_L_();
        ServerWorld targetWorld = (ServerWorld) world;
        BlockPos blockpos = ((ServerPlayerEntity)sourceEntity).func_241140_K_();
        //如果维度错误，就需要重新获取世界
        if (targetWorld != null && targetWorld.func_234923_W_() != spawnPointDimension) {
            targetWorld = targetWorld.func_73046_m().func_71218_a(spawnPointDimension);
        }
        // If the spawn block or its world is missing, the spell stops here and nobody, the caster
        // included, is moved.
        if(blockpos == null || targetWorld == null) return;

        //圈内玩家
        List<Entity> targets = TargetHelper.getNearbyTargets(world, sourceEntity, range);
        // Targets are gathered around the caster before anyone moves, and only players are kept;
        // other entities are never teleported.
        targets.removeIf(possibleEntity -> !(possibleEntity instanceof PlayerEntity));
        for(Entity e: targets){
            // Only players accepted by HurtHelper.canMagicUseOnFriend are moved, each to the
            // caster's spawn block and world rather than their own, with the last two arguments
            // taken from that player.
            if(HurtHelper.canMagicUseOnFriend(sourceEntity, e)){
                ((ServerPlayerEntity)e).func_200619_a(targetWorld, blockpos.func_177958_n() + 0.5D, blockpos.func_177956_o() + 0.6875D, blockpos.func_177952_p() + 0.5D, e.func_195046_g(1), e.func_195050_f(1));

                // Clears a positive field_70143_R on each moved player; zero or negative values
                // are left alone.
                if(e.field_70143_R > 0)
                    e.field_70143_R = 0;
            }
        }

        //施法者
        ((ServerPlayerEntity)sourceEntity).func_200619_a(targetWorld, blockpos.func_177958_n() + 0.5D, blockpos.func_177956_o() + 0.6875D, blockpos.func_177952_p() + 0.5D, sourceEntity.func_195046_g(1), sourceEntity.func_195050_f(1));

        // The caster is moved after the loop, to the same coordinates, and its positive
        // field_70143_R is cleared the same way.
        if(sourceEntity.field_70143_R > 0)
            sourceEntity.field_70143_R = 0;
    }
}
