/*
 * Defines an NPC creature that fights with magic, sleeps and trades with players. Its trade level
 * lv and its xp change through the merchant callbacks: setting xp can raise lv, and every read of
 * the offer list tops it up to two offers per level. A synced unhappy flag makes player
 * interaction skip trading. Offers, xp, level and the flag are all written to and read from saved
 * data.
 */
package com.syrizo.MagicWand.entity.master;

import com.syrizo.MagicWand.ItemRegistry;
import com.syrizo.MagicWand.entity.master.ai.AttactStealGoal;
import com.syrizo.MagicWand.entity.master.ai.SleepGoal;
import com.syrizo.MagicWand.entity.master.ai.UseMagicAttack;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.INPC;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.merchant.IMerchant;
import net.minecraft.entity.merchant.villager.VillagerData;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.RavagerEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.MerchantOffer;
import net.minecraft.item.MerchantOffers;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class MasterEntity extends CreatureEntity implements IMerchant, INPC{
	private PlayerEntity tradePlayer;
	private MerchantOffers offers;
	private int xp =0;
	/**
	 * Trade level starts at 1. func_213702_q raises it, and func_213706_dY uses it to size the
	 * offer list.
	 */
	private int lv = 1;

	public List<BlockPos> protectBox = new ArrayList<>();
	public List<Integer> boxInt =new ArrayList<>();

	/**
	 * A synced boolean registered with default false in func_70088_a. While it is true,
	 * interaction falls through to the default handling instead of opening trade.
	 */
	protected static final DataParameter<Boolean> UNHAPPY = EntityDataManager.func_187226_a(MasterEntity.class, DataSerializers.field_187198_h);

	public MasterEntity(EntityType<? extends CreatureEntity> entityType, World world) {
		super(entityType, world);
	}
	
	/**
	 * Starts from the monster base set and sets health 50, movement speed 0.3, armor 10, armor
	 * toughness 5 and attack damage 4.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes(){
		return MonsterEntity.func_234295_eP_()
				.func_233815_a_(Attributes.field_233818_a_, 50.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.3D)
				.func_233815_a_(Attributes.field_233826_i_, 10.0D)
				.func_233815_a_(Attributes.field_233827_j_, 5.0D)
				.func_233815_a_(Attributes.field_233823_f_, 4.0D);
	}
	
	
	@Override
	protected void func_184651_r() {
		// When goals compete, lower numbers run first, so SleepGoal at 1 outranks the magic attack
		// at 4, stealing at 5, wandering at 7 and looking at 8.
		this.field_70714_bg.func_75776_a(8, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		this.field_70714_bg.func_75776_a(8,new LookRandomlyGoal(this));
		this.field_70714_bg.func_75776_a(7,new RandomWalkingGoal(this,0.6F));
		this.field_70714_bg.func_75776_a(4, new UseMagicAttack(this,15,60));
		this.field_70714_bg.func_75776_a(5, new AttactStealGoal(this));
		this.field_70714_bg.func_75776_a(1, new SleepGoal(this));

		// Retaliates against whatever hurt it, except another MasterEntity. At lower priority it
		// targets the nearest ravager without needing sight of it.
		this.field_70715_bh.func_75776_a(4, (new HurtByTargetGoal(this, new Class[] { MasterEntity.class })));
		this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal<>(this, RavagerEntity.class, false));


	}
	
	@Override
	public ActionResultType func_230254_b_(PlayerEntity pPlayer, Hand pHand) {
		ItemStack itemstack = pPlayer.func_184586_b(pHand);
		// Holding the item compared here skips all trade handling.
		if(itemstack.func_77973_b()!= Items.field_196172_da) {
			// Trading requires the entity to be alive and awake and the player not to be using
			// secondary use; otherwise the default handling runs.
			if (this.func_70089_S() && !this.func_70608_bn() && !pPlayer.func_226563_dT_()) {
				if(this.field_70180_af.func_187225_a(UNHAPPY)) {
					return  super.func_230254_b_(pPlayer, pHand);
				}
				if (this.func_70631_g_()) {
					return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
				} else {
					//取消繁殖
					boolean flag = false;
					if (pHand == Hand.MAIN_HAND) {
						if (flag && !this.field_70170_p.field_72995_K) {
						}
						pPlayer.func_195066_a(Stats.field_188074_H);
					}

					if (flag) {
						return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
					} else {
						// Trading opens only on the server and only if nobody is already trading,
						// yet both sides report the click as handled.
						if (!this.field_70170_p.field_72995_K && !this.func_213398_dR()) {
							this.startTrading(pPlayer);
						}

						return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
					}
				}
			} else {
				return super.func_230254_b_(pPlayer, pHand);
			}
		}else{
			return super.func_230254_b_(pPlayer, pHand);
		}
	}
	
	
	/* 自身造成的伤害无效，魔法、爆炸、火焰伤害减为15%*/
	@Override
	protected float func_70672_c(DamageSource pDamageSource, float pDamageAmount) {
		// The library's absorption runs first, then these checks. For example, 10 fire damage from
		// another source becomes 1.5, and a zeroed amount stays 0 because the cut only scales it.
		pDamageAmount = super.func_70672_c(pDamageSource, pDamageAmount);
		if (pDamageSource.func_76346_g() == this) {
			pDamageAmount = 0.0F;
		}

		if (pDamageSource.func_82725_o() || pDamageSource.func_94541_c() || pDamageSource.func_76347_k()) {
			pDamageAmount = (float) ((double) pDamageAmount * 0.15D);
		}

		return pDamageAmount;
	}

	public boolean func_213397_c(double pDistanceToClosestPlayer) {
		// Returning false keeps the entity from despawning when players are far away.
		return false;
	}


	public MerchantOffers func_213706_dY() {
		if (this.offers == null) {
			this.offers = new MerchantOffers();
			this.offers.add(MasterTradeList.getOfferByLv(lv,0));
			this.offers.add(MasterTradeList.getOfferByLv(lv,1));
			// This is a fixed third offer: the player hands over a seal crystal stone and receives
			// 3 of the item, up to 1000 times, for 10 xp each.
			this.offers.add(new MerchantOffer(new ItemStack((IItemProvider) ItemRegistry.sealMagicCrystalStone.get())
					,new ItemStack(Items.field_151043_k,3),1000,10,0.2F));
		}
		// Offers are added in pairs, so the list grows from 3 to 5 to 7. At lv 3, for example, a
		// list of 5 is below 6 and gains one pair to reach 7.
		while (offers.size()<lv*2){
			this.offers.add(MasterTradeList.getOfferByLv(lv,0));
			this.offers.add(MasterTradeList.getOfferByLv(lv,1));
		}
		return this.offers;
	}

	private void startTrading(PlayerEntity pPlayer) {
		this.func_70932_a_(pPlayer);
		this.func_213707_a(pPlayer, this.func_145748_c_(), lv);
	}
	
	public void func_70932_a_(@Nullable PlayerEntity pTradingPlayer) {
		this.tradePlayer = pTradingPlayer;
	}

	@Nullable
	public PlayerEntity func_70931_l_() {
		return this.tradePlayer;
	}

	public void func_213703_a(@Nullable MerchantOffers pOffers) {
	}

	public void func_213704_a(MerchantOffer pOffer) {
	}

	public void func_110297_a_(ItemStack pStack) {
	}

	public boolean func_213705_dZ() {
		return true;
	}

	@Override
	public World func_190670_t_() {
		return this.field_70170_p;
	}

	public int func_213708_dV() {
		return this.xp;
	}

	public void func_213702_q(int pXp) {
		this.xp = pXp;
		// lv rises at most one level per call. It rises only when VillagerData allows another
		// level and xp has reached that level's threshold, so it stops at VillagerData's top
		// level.
		if(VillagerData.func_221128_d(lv)&&this.xp>=VillagerData.func_221127_c(lv)) {
			lv++;
		}
	}

	public SoundEvent func_213714_ea() {
		return null;
	}
	
	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(UNHAPPY, Boolean.valueOf(false));
	}

	public void setUnhappy(boolean f){
		this.field_70180_af.func_187227_b(UNHAPPY,f);
	}

	public boolean isUnhappy(){
		return this.field_70180_af.func_187225_a(UNHAPPY);
	}
	
	@Override
	public void func_213281_b(CompoundNBT pCompound) {
		super.func_213281_b(pCompound);
		// Offers are saved only once they have been built, and reading them here may first add
		// pairs to match the current lv.
		if (this.offers != null) {
			MerchantOffers merchantoffers = this.func_213706_dY();
			if (!merchantoffers.isEmpty()) {
				pCompound.func_218657_a("Offers",merchantoffers.func_222199_a());
			}
		}
		pCompound.func_74768_a("tradeXp", this.xp);
		pCompound.func_74768_a("tradeLv", this.lv);
		pCompound.func_74757_a("unhappy",this.field_70180_af.func_187225_a(UNHAPPY));
	}
	
	@Override
	public void func_70037_a(CompoundNBT pCompound) {
		super.func_70037_a(pCompound);
		// Type 10 is the compound tag type, so offers load only when the key holds a compound.
		// Otherwise func_213706_dY builds a fresh list on first use.
		if (pCompound.func_150297_b("Offers", 10)) {
			this.offers = new MerchantOffers(pCompound.func_74775_l("Offers"));
		}
		// getInt yields 0 for an absent key, so saved data without these entries gives xp 0 and lv
		// 0.
		this.xp = pCompound.func_74762_e("tradeXp");
		this.lv = pCompound.func_74762_e("tradeLv");
		this.setUnhappy(pCompound.func_74767_n("unhappy"));
	}
}
