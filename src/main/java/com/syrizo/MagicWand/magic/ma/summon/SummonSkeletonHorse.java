/*
 * Summons one to three skeleton horses owned by the caster, placed near a point two blocks ahead
 * of them, and draws magic circles where they will appear. While the spell is held,
 * UseDurationActive draws four layered particle arrays and two rising rings at each spot on the
 * client. afterActive draws the arrays once more in a fixed particle. active removes the caster's
 * earlier horses and spawns new ones on the server. Every method gets the count from summonNum and
 * the anchor point from the caster's position and look vector in the same way.
 */
package com.syrizo.MagicWand.magic.ma.summon;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.summoned.SummonedMob;
import com.syrizo.MagicWand.entity.summoned.entity.SUMskeletonHorseEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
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
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SummonSkeletonHorse extends BaseMagic {

    /**
     * Passed as the range argument to TargetHelper.getSummonPos by all three methods.
     */
    private static final int range=3;
    /**
     * Added to the summon-number enchantment level before stepping, so a caster at level 0 still
     * counts as 1 and gets one horse.
     */
    private static final int minNum=1;

    /**
     * Scale passed to every array print call in this spell.
     */
    private static final float arraySize=1.2f;

    public SummonSkeletonHorse() {
        super("summon_skeleton_horse", MagicType.SUMMON, MagicUseType.ONCE, 3, 1200, 80,150);
        // Discards any arrays already in the list, so only the four layers added below are drawn.
        this.arrayList.clear();
        this.addArray(new SingleArray(new CircleXZArray(40,30,1.5),20)
                .setPrintAtOnce(true));
        this.addArray(new SingleArray(new CircleXZArray(30,0,1.1),20)
                .setPrintAtOnce(true));
        this.addArray(new SingleArray(new DWCircleXZArray(80,0,1,2,3.6,-0.5),30)
                .setPrintAtOnce(true)
                .setRotateSpeedY(1));
        this.addArray(new SingleArray(new DWCircleXZArray(50,0,0.5,2,3.6,-0.5),30)
                .setPrintAtOnce(true)
                .setRotateSpeedY(1)
                .setRotateAngle(60));
    }

    @Override
    public void UseDurationActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe,int finishTick) {
        super.UseDurationActive(tick, entity, world, powerCoe, durationCoe, finishTick);
        // Particles are drawn only on the client side.
        if (world.func_201670_d()){
            // The circle count here is the stepped count active() spawns, one circle per horse.
            int num = summonNum(entity);

            // Look vector with its vertical part zeroed; active passes the full look vector
            // instead.
            Vector3d forward = entity.func_70676_i(1.0F).func_216372_d(1,0,1);
            // The anchor adds twice the look's x and z to the caster's position, with no height
            // change: a look of (1,0,0) puts it at position + (2,0,0).
            Vector3d src = entity.func_213303_ch()
                    .func_72441_c(entity.func_70676_i(1.0F).func_216372_d(2,0,0).field_72450_a,0,entity.func_70676_i(1.0F).func_216372_d(0,0,2).field_72449_c);
            for (int j = 0; j < num; j++) {

                // Each circle is lifted 0.1 above the spawn point that getSummonPos computes.
                Vector3d pos = TargetHelper.getSummonPos(j,src,forward,range,num).func_72441_c(0,0.1,0);
                for (int i = 0; i < this.arrayList.size(); i++) {
                    // Fetched per layer; when the helper returns null for this tick, that layer is
                    // skipped.
                    IParticleData p = ParticleHelper.getMagicConBS(tick, 0);
                    if (p != null) {
                        arrayList.get(i).print(tick, pos, world,p,
                                false, new Vector3d(0,0.1,0), arraySize);
                    }
                }
                // rising rings of particles
                for (int v=0;v<2;v++){
                    // Height climbs 0 to 3.6 in 0.4 steps and wraps every 10 ticks, and the second
                    // ring runs 5 ticks ahead: at tick 3 the rings sit at 1.2 and 3.2.
                    double up1 = (tick+v*5) % 10 * 0.4;
                    // Only the first array is reused for the rings, drawn with magicOnceBParticle.
                    arrayList.get(0).print(tick, pos.func_72441_c(0,up1,0), world, ParticleRegistry.magicOnceBParticle.get(),
                            false, new Vector3d(0,0.1,0), arraySize);}

            }
        }
    }
    @Override
    public void afterActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        super.afterActive(tick, entity, world, powerCoe, durationCoe);
        if (world.func_201670_d()){
            // Same count as active computes, so there is one closing circle per horse.
            int num = summonNum(entity);

            Vector3d forward = entity.func_70676_i(1.0F).func_216372_d(1,0,1);
            Vector3d src = entity.func_213303_ch()
                    .func_72441_c(entity.func_70676_i(1.0F).func_216372_d(2,0,0).field_72450_a,0,entity.func_70676_i(1.0F).func_216372_d(0,0,2).field_72449_c);
            for (int j = 0; j < num; j++) {
                Vector3d pos = TargetHelper.getSummonPos(j,src,forward,range,num).func_72441_c(0,0.1,0);
                for (int i = 0; i < this.arrayList.size(); i++) {
                    // Uses a fixed particle and the zero vector, where the held-phase draw passes
                    // (0,0.1,0).
                    arrayList.get(i).print(tick, pos, world, ParticleRegistry.magicConBParticle.get(),
                            false, Vector3d.field_186680_a, arraySize);
                }
            }
        }

    }

    /**
     * Steps the level into a horse count: numL above 2 adds one, above 4 adds another. Level 0
     * gives 1, level 2 gives numL 3 and 2 horses, level 4 gives numL 5 and 3; higher levels stay
     * at 3.
     */
    private static int summonNum(LivingEntity entity) {
        int numL = AttributeHelper.getSummonNumENLevel(entity) + minNum;
        int num = 1;
        if (numL>2) num++;
        if (numL>4) num++;
        return num;
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        // Fraction fed to the max-health modifier below.
        float valueAdd = AttributeHelper.getSummonValueAddedEN(entity);
        int num = summonNum(entity);

        // remove this caster's previously summoned skeleton horses
        if (!world.func_201670_d()) {
            // Removal runs before spawning, so the new horses are not caught. Each cast replaces
            // the caster's horses found with 80 as the search argument.
            List<Entity> targets =
                    TargetHelper.getNearbyTargets(world,entity,80);
            for (Entity target : targets) {
                if (target instanceof SUMskeletonHorseEntity) {
                    // Only horses whose owner equals this caster are removed; ownerless horses and
                    // those of other casters stay.
                    if (((SummonedMob) target).sumGetOwner() != null &&((SummonedMob) target).sumGetOwner().equals(entity))
                        target.func_70106_y();
                }
            }
        }

        // Positions are computed on both sides, but entities are created only on the server.
        for (int i=0;i<num;i++) {
            Vector3d src = entity.func_213303_ch()
                    .func_72441_c(entity.func_70676_i(1.0F).func_216372_d(2, 0, 0).field_72450_a, 0, entity.func_70676_i(1.0F).func_216372_d(0, 0, 2).field_72449_c);
            Vector3d forward = entity.func_70676_i(1.0F);
            Vector3d pos = TargetHelper.getSummonPos(i,src,forward,range,num);

            if (!world.func_201670_d()) {
                SUMskeletonHorseEntity sum = new SUMskeletonHorseEntity(EntityRegistry.sUMskeletonHorseEntity.get(), world);
                sum.func_233576_c_(pos);
                // Lifetime scales with durationCoe and is truncated: 1.0 gives 3600, 1.25 gives
                // 4500.
                sum.setLifeTick((int)(3600*durationCoe));
                sum.sumSetOwner(entity);
                if (sum.func_110148_a(Attributes.field_233818_a_)!=null) {
                    // MULTIPLY_TOTAL scales max health by 1 + valueAdd, so a value of 0.5 turns a
                    // maximum of 20 into 30.
                    sum.func_110148_a(Attributes.field_233818_a_)
                            .func_233769_c_( new AttributeModifier("sum", valueAdd, AttributeModifier.Operation.MULTIPLY_TOTAL));
                    // setHealth clamps to the raised maximum, so 1000 fills the horse to full
                    // health.
                    sum.func_70606_j(1000);
                }
                // The horse is added to the world only after its owner, lifetime and stats are
                // set.
                world.func_217376_c(sum);
            }
        }
    }
}
