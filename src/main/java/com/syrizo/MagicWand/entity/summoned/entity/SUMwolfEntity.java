/*
 * Defines a summoned wolf driven by three values in the entity's data manager: an owner UUID, a
 * countdown of remaining ticks, and a FIND position for a structure search. The goal setup adds
 * FindStructureSUM and the SUM follow and target goals alongside stock wolf goals. The target
 * goals and the damage handler decide friend or foe through sumGetOwner and sumWantsToAttack. On
 * the server, an interaction either clears FIND or fills it through findStruction from the
 * player's off-hand item, and the client tick shows particles and resets FIND once the wolf is
 * within 6 blocks of it horizontally.
 */
package com.syrizo.MagicWand.entity.summoned.entity;

import com.syrizo.MagicWand.entity.summoned.SummonedMob;
import com.syrizo.MagicWand.entity.summoned.ai.FindStructureSUM;
import com.syrizo.MagicWand.entity.summoned.ai.FollowOwnerGoalSUM;
import com.syrizo.MagicWand.entity.summoned.ai.HurtByTargetGoalSUM;
import com.syrizo.MagicWand.entity.summoned.ai.OwnerHurtByTargetGoalSUM;
import com.syrizo.MagicWand.entity.summoned.ai.OwnerHurtTargetGoalSUM;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.BegGoal;
import net.minecraft.entity.ai.goal.BreedGoal;
import net.minecraft.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.SitGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.server.management.PreYggdrasilConverter;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.Tags;
import net.minecraftforge.fml.network.NetworkHooks;

public class SUMwolfEntity extends WolfEntity implements SummonedMob{
    /**
     * Kept as an Optional in synced data; an empty Optional means no owner, and func_184753_b
     * turns it into null.
     */
    protected static final DataParameter<Optional<UUID>> DATA_OWNERUUID_ID = EntityDataManager.func_187226_a(SUMwolfEntity.class, DataSerializers.field_187203_m);
    /**
     * Remaining ticks; defaults to 100 in func_70088_a, is replaced by setLifeTick and NBT load,
     * and drops by one on each func_70636_d call.
     */
    protected static final DataParameter<Integer> LIFE_TICK = EntityDataManager.func_187226_a(SUMwolfEntity.class, DataSerializers.field_187192_b);
    /**
     * Target of the current structure search; BlockPos.field_177992_a serves as the unset value,
     * written at registration, on arrival, and when an interaction clears the search.
     */
    protected static final DataParameter<BlockPos> FIND = EntityDataManager.func_187226_a(SUMwolfEntity.class, DataSerializers.field_187200_j);
    /**
     * Shared random source used only for the arrival particles; findStruction creates its own
     * Random instead.
     */
    private static Random r = new Random();
    // Off-hand item -> structure the wolf searches for
    private static final Map<Item, Structure> list = new HashMap<Item, Structure>(); 
   

    public SUMwolfEntity(EntityType<? extends WolfEntity> pType, World pLevel) {
        super((EntityType<? extends WolfEntity>) pType, pLevel);
    }

    @Override
    protected void func_184651_r() {
        // Lower numbers take precedence when goals conflict, so swimming (1), sitting (2) and
        // melee (3) outrank the structure search (4), which outranks both follow goals (5 and 6).
        this.field_70714_bg.func_75776_a(4, new FindStructureSUM(this));
        this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(2, new SitGoal(this));
        this.field_70714_bg.func_75776_a(3, new MeleeAttackGoal(this, 1.0D, true));
        this.field_70714_bg.func_75776_a(6, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F, false));
        this.field_70714_bg.func_75776_a(7, new BreedGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(8, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(9, new BegGoal(this, 8.0F));
        this.field_70714_bg.func_75776_a(10, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(10, new LookRandomlyGoal(this));
        // Added at priority 5, ahead of the stock FollowOwnerGoal at 6, with a 1.2 speed and an
        // 8.0 start distance against the stock goal's 1.0 and 10.0.
        this.field_70714_bg.func_75776_a(5, new FollowOwnerGoalSUM(this, 1.2D, 8.0F, 3.0F, false));
        // Target goals run in this order: OwnerHurtTargetGoalSUM (1), then
        // OwnerHurtByTargetGoalSUM (2), then HurtByTargetGoalSUM (3).
        this.field_70715_bh.func_75776_a(3, new HurtByTargetGoalSUM(this));
        this.field_70715_bh.func_75776_a(2, new OwnerHurtByTargetGoalSUM(this));
        this.field_70715_bh.func_75776_a(1, new OwnerHurtTargetGoalSUM(this));
    }
    public boolean func_204609_dp() {
        return false;
    }
    /**
     * Starts from MonsterEntity.func_234295_eP_ rather than a wolf-specific base and sets six
     * attributes to fixed values.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return MonsterEntity.func_234295_eP_()
        .func_233815_a_(Attributes.field_233818_a_, 10.0D)
        .func_233815_a_(Attributes.field_233821_d_, 0.3D)
        .func_233815_a_(Attributes.field_233819_b_, 48.0D)
        .func_233815_a_(Attributes.field_233826_i_, 0.0D)
        .func_233815_a_(Attributes.field_233827_j_, 0.0D)
        .func_233815_a_(Attributes.field_233823_f_, 2.0D);
    }
    @Override
    public void func_70636_d() {
        super.func_70636_d();
        
        // Trace with the default 100: the first call leaves 99, the 100th leaves 0, and the 101st
        // gives -1, which calls func_70106_y; the -1 is still written back.
        int lifeTick = this.field_70180_af.func_187225_a(LIFE_TICK);
        if (--lifeTick < 0)
        {
            this.func_70106_y();
        }
        this.field_70180_af.func_187227_b(LIFE_TICK, lifeTick);
    }
    @Override
    public void func_70071_h_() 
    {    
        super.func_70071_h_();
        // Client side: show particles once the wolf is close to the found structure
        if(this.field_70170_p.func_201670_d() && this.getFIND() != null && !this.getFIND().equals(BlockPos.field_177992_a)){
            // Both vectors have Y set to 0, so only horizontal distance counts; a target at (100,
            // 100) and a wolf at (104, 103) give 5.0, which is within range.
            Vector3d tar = new Vector3d(this.getFIND().func_177958_n(),0,this.getFIND().func_177952_p());
            Vector3d pos = new Vector3d(this.func_226277_ct_(), 0, this.func_226281_cx_());
            if(tar.func_72438_d(pos) <= 6.0D){
                ParticleHelper.randomUpPar(field_70170_p, r, ParticleTypes.field_197633_z, 20, this.func_213303_ch(), 1.0F, 0.5F, 0.2D);
                // Resetting FIND makes the particles play once per arrival; this write happens
                // inside the client-side branch.
                setFIND(BlockPos.field_177992_a);
            } 
        }
    }
    @Override
    public IPacket<?> func_213297_N() {
        // Uses the Forge spawning packet so the client can create this custom entity.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
    @Override
    public void setLifeTick(int tick) {
        // A value of 0 makes the next countdown call remove the wolf, because 0 is decremented to
        // -1.
        this.field_70180_af.func_187227_b(LIFE_TICK, tick);
    }
    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Defaults: no search target, no owner, and 100 ticks of life.
        this.field_70180_af.func_187214_a(FIND, BlockPos.field_177992_a);
        this.field_70180_af.func_187214_a(DATA_OWNERUUID_ID, Optional.empty());
        this.field_70180_af.func_187214_a(LIFE_TICK, Integer.valueOf(100));
    }
    @Override
    public void func_213281_b(CompoundNBT pCompound) {
        super.func_213281_b(pCompound);
        // The owner is written only when present, under the same "Owner" key that func_70037_a
        // reads back as a UUID.
        if (this.func_184753_b() != null) {
            pCompound.func_186854_a("Owner", this.func_184753_b());
        }
        // Saving the counter lets a reloaded wolf keep its remaining lifetime instead of
        // restarting at 100.
        pCompound.func_74768_a("lifeTick", this.field_70180_af.func_187225_a(LIFE_TICK));
    }
    @Override
    public void func_70037_a(CompoundNBT pCompound) {
        super.func_70037_a(pCompound);
        // When the tag lacks "lifeTick", the NBT integer read yields 0, so the wolf is removed on
        // the next countdown call.
        this.field_70180_af.func_187227_b(LIFE_TICK, pCompound.func_74762_e("lifeTick"));
        UUID uuid;
        // A UUID-typed "Owner" entry is used directly; otherwise "Owner" is read as a player name
        // and converted through PreYggdrasilConverter, whose result may be null.
        if (pCompound.func_186855_b("Owner")) {
           uuid = pCompound.func_186857_a("Owner");
        } else {
           String ownerName = pCompound.func_74779_i("Owner");
           uuid = PreYggdrasilConverter.func_187473_a(this.func_184102_h(), ownerName);
        }

        if (uuid != null) {
           // Any throwable from setting the owner is caught and ignored, which leaves the owner
           // unset.
           try {
              this.func_184754_b(uuid);
           } catch (Throwable t) {
           }
        }
     }
    @Nullable
    public UUID func_184753_b() {
      return this.field_70180_af.func_187225_a(DATA_OWNERUUID_ID).orElse((UUID)null);
    }
  
    public void func_184754_b(@Nullable UUID pUuid) {
      // Optional.ofNullable lets a null argument clear the owner.
      this.field_70180_af.func_187227_b(DATA_OWNERUUID_ID, Optional.ofNullable(pUuid));
    }
    @Override
    public LivingEntity sumGetOwner(){
        // Resolves only on a ServerWorld, and only when the UUID lookup yields a LivingEntity; on
        // the client, or for any other lookup result, it returns null.
        if(this.field_70170_p instanceof ServerWorld && ((ServerWorld)this.field_70170_p).func_217461_a(func_184753_b()) instanceof LivingEntity)
        {
            LivingEntity owner = (LivingEntity)((ServerWorld)this.field_70170_p).func_217461_a(func_184753_b());
            return owner;
        }
        return null;
    }
    @Override
    public void sumSetOwner(LivingEntity entity){
        // Only the UUID is stored, so sumGetOwner looks the owner up again on every call.
        this.func_184754_b(entity.func_110124_au());
    }
    @Override
    public boolean sumWantsToAttack(LivingEntity pTarget, LivingEntity pOwner){
        // Returns false for a missing target or owner, for a summoned mob with the same owner, for
        // a TameableEntity whose func_70902_q equals the owner, and for the owner itself; a
        // tameable with no owner or a summoned mob of another owner returns true.
        if(pTarget == null || pOwner == null)
            return false;
        if(pTarget instanceof SummonedMob){
            if(pOwner.equals(((SummonedMob)pTarget).sumGetOwner()))
                return false;
        }else if(pTarget instanceof TameableEntity){
            LivingEntity owner = ((TameableEntity) pTarget).func_70902_q();
            if(owner != null && owner.equals(pOwner))
                return false;
        }else if(pOwner != null && pOwner.equals(pTarget))
            return false;
        return true;
    }

    @Override
    protected void func_213333_a(DamageSource pSource, int pLooting, boolean pRecentlyHit) {

    }
    @Override
    public boolean func_70097_a(DamageSource pSource, float pAmount)
    {
        // Nearby summoned allies without a living target join in against the attacker
        if(pSource.func_76346_g() instanceof LivingEntity){
            // sumWantsToAttack returning true also guarantees that owner is non-null, which the
            // removeIf lambda below relies on.
            LivingEntity target = (LivingEntity)pSource.func_76346_g();
            LivingEntity owner = this.sumGetOwner();
            if(sumWantsToAttack(target, owner)){
                // Collects entities within 5.0 of this wolf, then keeps only summoned mobs whose
                // sumGetOwner equals this wolf's owner.
                List<Entity> friends = TargetHelper.getNearbyTargets(this.field_70170_p, this, 5.0D);
                friends.removeIf(x -> !(x instanceof SummonedMob) || !owner.equals(((SummonedMob) x).sumGetOwner()));
                for(Entity friend: friends){
                    LivingEntity friendLiving = (LivingEntity)friend;
                    if(friendLiving instanceof MobEntity){
                        // An ally switches to the attacker only when its func_70638_az target is
                        // null or fails func_70089_S; an ally already engaged keeps its target.
                        if(((MobEntity)friendLiving).func_70638_az() != null && !((MobEntity)friendLiving).func_70638_az().func_70089_S())
                        {
                            ((MobEntity)friendLiving).func_70624_b(target);
                        }
                        else if(((MobEntity)friendLiving).func_70638_az() == null)
                            ((MobEntity)friendLiving).func_70624_b(target);
                    } 
                }
            }
            
        }
        // Allies are alerted before super runs, so they react even when super rejects the damage;
        // on the client the method returns false even after super accepts it.
        if(!super.func_70097_a(pSource, pAmount))
           return false;
        if(!(this.field_70170_p instanceof ServerWorld)){
            return false;
        }
        return true;
    }
    @Override
    public boolean func_70878_b(AnimalEntity pOtherAnimal) {
        return false;
    }
    @Override
    public boolean func_70909_n() {
        return true;
    }
    
    @Override
    public boolean func_233685_eM_() {
       return false;
    }
    @Override
    public ActionResultType func_230254_b_(PlayerEntity pPlayer, Hand pHand){
        // Server side: clear the current search, or start one from the off-hand item
        if(!field_70170_p.func_201670_d()){
            // If getFIND() is not the field_177992_a instance, this interaction only clears it;
            // otherwise a new search starts.
            if(getFIND() != null && getFIND() != BlockPos.field_177992_a){
                this.setFIND(BlockPos.field_177992_a);
            }else{
                // The item always comes from the off hand, whichever hand triggered the
                // interaction, and the player's func_225608_bj_ result is passed as the search
                // flag.
                ItemStack itemstack = pPlayer.func_184586_b(Hand.OFF_HAND);     
                Item item = itemstack.func_77973_b();
                boolean isKnown = pPlayer.func_225608_bj_();
                BlockPos found = findStruction(item, isKnown);
                // A null search result is stored as field_177992_a, so FIND never holds null.
                this.setFIND(found != null ? found : BlockPos.field_177992_a);
            }   
        }
        // The parent interaction runs on both sides, and func_233686_v_(false) is applied
        // afterwards, whatever the parent did.
        ActionResultType result = super.func_230254_b_(pPlayer, pHand);
        this.func_233686_v_(false);
        return result;
    }
    public void setFIND(BlockPos pos){
       this.field_70180_af.func_187227_b(FIND, pos);
    }
    public BlockPos getFIND(){
       return this.field_70180_af.func_187225_a(FIND);
    }
    static{
        // Five fixed item-to-structure pairs; any other item gets null from list.get unless the
        // chest tag below applies.
        list.put(Items.field_151061_bv, Structure.field_236375_k_);
        list.put(Items.field_151043_k, Structure.field_236367_c_);
        list.put(Items.field_151166_bC, Structure.field_236366_b_);
        list.put(Items.field_221734_cc, Structure.field_236381_q_);
        list.put(Items.field_151036_c, Structure.field_236368_d_);
    }
    /**
     * Must run on the server because of the ServerWorld cast; func_230254_b_ calls it only when
     * func_201670_d() is false. An item tagged as a chest overrides the map with a random pick
     * (roll below 0.5 gives field_236370_f_). With no structure it returns the wolf's own
     * position, so FIND is set there and the client check in func_70071_h_ fires at or near
     * distance 0. Otherwise the search around the wolf's position uses 100 and isKnown, and its
     * result may be null.
     */
    public BlockPos findStruction(Item item, boolean isKnown){
        Structure structure = list.get(item);
        BlockPos blockpos = null;
        // Any chest picks one of two structures at random
        if(item.func_206844_a(Tags.Items.CHESTS))
        {
            Random r = new Random();
            float roll = r.nextFloat();
            if(roll < 0.5F)
                structure = Structure.field_236370_f_;
            else
                structure = Structure.field_236369_e_;
        }
        if(structure == null){
            if(field_70170_p.func_201670_d()){
            }
            return this.func_233580_cy_();
        }
        blockpos = ((ServerWorld) this.field_70170_p).func_72863_F().func_201711_g().func_235956_a_((ServerWorld)this.field_70170_p, structure, this.func_233580_cy_(), 100, isKnown);
        return blockpos;
    }
}
