/*
 * Defines a space spell that, once cast, moves a player to spawnPointDimension at the block from
 * the player's spawn accessor. Casting shows three rings around the player, two of which rise to 4
 * blocks, and afterActive redraws them with a fixed particle. Drawing runs only where
 * world.func_201670_d() is true and active only where it is false, and both use the same ring list
 * in index order.
 */
package com.syrizo.MagicWand.magic.ma.space;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class TownPortal extends BaseMagic {
    public TownPortal(){
        super("town_portal", MagicType.SPACE, MagicUseType.ONCE,
                3, 2400, 200, 200);

        // Clearing leaves exactly three rings, so the index-based get(0), get(1) and get(2) calls
        // below stay valid.
        arrayList.clear();
        addArray(new SingleArray(new CircleXZArray(100, 0, 3.5), 20).setPrintAtOnce(true));
        addArray(new SingleArray(new CircleXZArray(70, 0, 2.5), 20).setPrintAtOnce(true));
        addArray(new SingleArray(new DWCircleXZArray(180, 0, 1.7, 2, 2, -0.6666667f), 30).setPrintAtOnce(true).setRotateSpeedY(1d));
    }

    //使用持续时间激活效果
    @Override
    public void UseDurationActive(int tick, LivingEntity sourceEntity, World world, double powerCoe, double durationCoe, int finishTick){
        super.UseDurationActive(tick, sourceEntity, world, powerCoe, durationCoe, finishTick);

        if(!world.func_201670_d()) return;

        final Vector3d pos = sourceEntity.func_213303_ch().func_72441_c(0, 0.1, 0);
        //魔法阵
        for(int i=0; i<arrayList.size(); i++){
            // Ring i passes finishTick * 0.4 * i, giving 0, 80 and 160 when finishTick is 200; a
            // null particle skips only that ring for this tick.
            final IParticleData particle = ParticleHelper.getMagicConBS(tick, finishTick * 0.4d * i);
            if(particle == null) continue;
            arrayList.get(i).print(tick, pos, world, particle, false, Vector3d.field_186680_a);
        }

        //中央粒子（两次）
        for(int i=0; i<2; i++) {
            // offsetY cycles from 0 to 3.6 every 10 ticks, and the second copy is 5 ticks ahead;
            // at tick 3 the copies sit at 1.2 and 3.2.
            final double offsetY = ((tick + i * 5) % 10) * 0.4d;

            final IParticleData particle = ParticleHelper.getMagicConBS(tick, 0);
            if (particle == null) continue;
            arrayList.get(0).print(tick, sourceEntity.func_213303_ch().func_72441_c(0, offsetY, 0), world, particle, false, new Vector3d(0, 0.1, 0), 1);
        }

        //汇聚中央粒子（两次）
        final double upOffset = tick < useTime ? 4f/useTime * tick : 4d;

        final IParticleData particle = ParticleHelper.getMagicConBS(tick, 0);
        // A null particle returns here, so both rising rings are skipped this tick.
        if(particle == null) return;
        arrayList.get(1).print(tick, sourceEntity.func_213303_ch().func_72441_c(0, upOffset, 0), world, particle, false, new Vector3d(0, 0.1, 0), 1);
        // upOffset rises linearly to 4 over useTime ticks and then holds; with useTime 200, tick
        // 100 gives 2.0.
        arrayList.get(2).print(tick, sourceEntity.func_213303_ch().func_72441_c(0, upOffset, 0), world, particle, false, new Vector3d(0, 0.1, 0), 1);
    }

    @Override
    public void afterActive(int tick, LivingEntity sourceEntity, World world, double powerCoe, double durationCoe) {
        super.afterActive(tick, sourceEntity, world, powerCoe, durationCoe);

        if(!world.func_201670_d()) return;
        final Vector3d pos = sourceEntity.func_213303_ch().func_72441_c(0, 0.1, 0);

        //字符粒子
        for(int i=0; i<arrayList.size(); i++){
            // Uses the registry particle directly, so no null check is needed, and draws each ring
            // at the caster's feet.
            arrayList.get(i).print(tick, pos, world, ParticleRegistry.magicConBParticle.get(), false, Vector3d.field_186680_a);
        }
    }

    @Override
    public void active(int tick, LivingEntity sourceEntity, World world, double powerCoe, double durationCoe) {
        // Requires a player caster on the func_201670_d() false side; the ServerPlayerEntity and
        // ServerWorld casts below depend on it.
        if(!(sourceEntity instanceof PlayerEntity) || world.func_201670_d()) return;

        RegistryKey<World> spawnPointDimension = ((ServerPlayerEntity)sourceEntity).func_241141_L_();
        ServerWorld targetWorld = (ServerWorld) world;
        BlockPos blockpos = ((ServerPlayerEntity)sourceEntity).func_241140_K_();
        //如果维度错误，就需要重新获取世界
        if (targetWorld != null && targetWorld.func_234923_W_() != spawnPointDimension) {
            targetWorld = targetWorld.func_73046_m().func_71218_a(spawnPointDimension);
        }
        // Both blockpos and targetWorld must be present for the move; x and z go to the block
        // centre and y is raised 0.6875.
        if(blockpos != null && targetWorld != null)
            ((ServerPlayerEntity)sourceEntity).func_200619_a(targetWorld, blockpos.func_177958_n() + 0.5D, blockpos.func_177956_o() + 0.6875D, blockpos.func_177952_p() + 0.5D, sourceEntity.func_195046_g(1), sourceEntity.func_195050_f(1));

        // Runs whether or not the move happened, so a failed lookup still clears a positive
        // field_70143_R.
        if(sourceEntity.field_70143_R > 0)
            sourceEntity.field_70143_R = 0;
    }
}
