/*
 * An entity that shows a block state in flight and then removes itself without placing or dropping
 * it. The state and start position travel to clients as synced data; the NetworkHooks spawn packet
 * lets clients create it. Each tick applies gravity, moves it and applies drag. The server removes
 * it when it lands, when concrete powder meets water, or when it has flown too long. Nothing is
 * written to or read from save data.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.EntityRegistry;

import java.util.Optional;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.ConcretePowderBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.network.NetworkHooks;

public class FallBlockNoDropEntity extends Entity {
    /**
     * Ticks since spawn, counted on both sides; only the server timeout reads it.
     */
    public int time;
    /**
     * Fallback state, returned only when the synced state is empty.
     */
    public BlockState blockState= Blocks.field_196658_i.func_176223_P();
    protected static final DataParameter<BlockPos> DATA_START_POS = EntityDataManager.func_187226_a(FallBlockNoDropEntity.class, DataSerializers.field_187200_j);
    protected static final DataParameter<Optional<BlockState>> DATA_STATE = EntityDataManager.func_187226_a(FallBlockNoDropEntity.class, DataSerializers.field_187197_g);

    public FallBlockNoDropEntity(EntityType<? extends FallBlockNoDropEntity> type, World world) {
        super(type, world);
    }

    /**
     * The spawn Y is offset by half the unused height to centre the box. Motion starts at zero,
     * and the previous position is set to the spawn point so the first concrete ray trace starts
     * there.
     */
    public FallBlockNoDropEntity(World pLevel, double pX, double pY, double pZ, BlockState pState) {
        this(EntityRegistry.fallBlockNoDropEntity.get(), pLevel);
        this.blockState = pState;
        this.field_70156_m = true;
        this.func_70107_b(pX, pY + (double)((1.0F - this.func_213302_cg()) / 2.0F), pZ);
        this.func_213317_d(Vector3d.field_186680_a);
        this.field_70169_q = pX;
        this.field_70167_r = pY;
        this.field_70166_s = pZ;
        this.setStartPos(this.func_233580_cy_());
        setState(pState);

    }

    public void setStartPos(BlockPos pStartPos) {
        this.field_70180_af.func_187227_b(DATA_START_POS, pStartPos);
    }
    public void setState(BlockState state){
        this.field_70180_af.func_187227_b(DATA_STATE,Optional.of(state));
    }

    @OnlyIn(Dist.CLIENT)
    public BlockPos getStartPos() {
        return this.field_70180_af.func_187225_a(DATA_START_POS);
    }

    @OnlyIn(Dist.CLIENT)
    public net.minecraft.world.World getLevel() {
        return this.field_70170_p;
    }

    /**
     * Both defineSynchedData and setState store a present value, so the synced state is normally
     * the one returned.
     */
    public BlockState getBlockState() {
        if(this.field_70180_af.func_187225_a(DATA_STATE).isPresent()){
            return this.field_70180_af.func_187225_a(DATA_STATE).get();
        }
        return this.blockState;
    }


    @Override
    public void func_70071_h_() {
        // An air state has nothing to show, so the entity is removed at once.
        if (this.getBlockState().func_196958_f()) {
            this.func_70106_y();
        } else {
            this.getBlockState().func_177230_c();
            ++this.time;

            if (!this.func_189652_ae()) {
                // The entity falls 0.04 blocks per tick faster unless no-gravity is set.
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
            }

            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            if (!this.field_70170_p.field_72995_K) {
                BlockPos hitPos = this.func_233580_cy_();
                boolean isConcrete = this.getBlockState().func_177230_c() instanceof ConcretePowderBlock;
                boolean inWater = isConcrete && this.field_70170_p.func_204610_c(hitPos).func_206884_a(FluidTags.field_206959_a);
                double speedSq = this.func_213322_ci().func_189985_c();
                // Concrete powder moving faster than one block per tick traces back from the
                // previous position, so water it passed through still counts as a hit.
                if (isConcrete && speedSq > 1.0D) {
                    BlockRayTraceResult rayResult = this.field_70170_p.func_217299_a(new RayTraceContext(new Vector3d(this.field_70169_q, this.field_70167_r, this.field_70166_s), this.func_213303_ch(), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.SOURCE_ONLY, this));
                    if (rayResult.func_216346_c() != RayTraceResult.Type.MISS && this.field_70170_p.func_204610_c(rayResult.func_216350_a()).func_206884_a(FluidTags.field_206959_a)) {
                        hitPos = rayResult.func_216350_a();
                        inWater = true;
                    }
                }

                if (!this.field_70122_E && !inWater) {
                    // While airborne, the entity is removed after 100 ticks if its y is below 1 or
                    // above 256, and after 600 ticks anywhere.
                    if (!this.field_70170_p.field_72995_K && (this.time > 100 && (hitPos.func_177956_o() < 1 || hitPos.func_177956_o() > 256) || this.time > 600)) {
                        this.func_70106_y();
                    }
                } else {
                    BlockState belowState = this.field_70170_p.func_180495_p(hitPos);
                    // Motion is damped and y is reversed at half strength. The entity is then
                    // removed unless the block at hitPos is the one block checked, and nothing is
                    // placed or dropped.
                    this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
                    if (!belowState.func_203425_a(Blocks.field_196603_bb)) {
                        this.func_70106_y();
                    }
                }
            }

            // Drag of 2% per tick runs on both sides after the server checks.
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
        }
    }

    protected void func_70088_a() {
        // Defaults are the origin as start position and a fixed block state, which is what a newly
        // created or reloaded entity shows until setState is called.
        this.field_70180_af.func_187214_a(DATA_START_POS, BlockPos.field_177992_a);
        this.field_70180_af.func_187214_a(DATA_STATE,Optional.of(Blocks.field_150354_m.func_176223_P()));
    }

    /**
     * Nothing is read back from save data, so only the defaults survive a reload.
     */
    protected void func_70037_a(CompoundNBT pCompound) {

    }

    protected void func_213281_b(CompoundNBT pCompound) {

    }
    public IPacket<?> func_213297_N() {
        // The Forge spawn packet is what makes this custom entity type appear on clients.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
