// Stand-in for Minecraft's IMerchant: only what this mod calls; plain behaviour.
package net.minecraft.entity.merchant;

import java.util.Map;
import java.util.WeakHashMap;
import javax.annotation.Nullable;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.MerchantOffer;
import net.minecraft.item.MerchantOffers;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public interface IMerchant {
    // host: the trading screen each player has open (the stand-in has no merchant container)
    Map<PlayerEntity, IMerchant> OPEN_TRADES = new WeakHashMap<>();

    void func_70932_a_(@Nullable PlayerEntity player);
    @Nullable PlayerEntity func_70931_l_();
    MerchantOffers func_213706_dY();
    void func_213703_a(@Nullable MerchantOffers offers);
    void func_213704_a(MerchantOffer offer);
    void func_110297_a_(ItemStack stack);
    World func_190670_t_();
    int func_213708_dV();
    void func_213702_q(int xp);
    boolean func_213705_dZ();
    SoundEvent func_213714_ea();

    // opens the trading screen: the player now trades with this merchant and sees its offers
    default void func_213707_a(PlayerEntity player, ITextComponent name, int level) {
        if (!func_213706_dY().isEmpty()) OPEN_TRADES.put(player, this);
    }

    static IMerchant tradingWith(PlayerEntity player) { return OPEN_TRADES.get(player); } // host

    // host: the screen closes
    static void closeTrading(PlayerEntity player) {
        IMerchant m = OPEN_TRADES.remove(player);
        if (m != null) m.func_70932_a_(null);
    }

    // host: what taking the result slot does: pay from the two payment stacks, count the use,
    // notify the merchant and give it the offer's experience; returns the bought stack (empty when the trade fails)
    default ItemStack tradeWith(int offerIndex, ItemStack paymentA, ItemStack paymentB) {
        MerchantOffers offers = func_213706_dY();
        if (offerIndex < 0 || offerIndex >= offers.size()) return ItemStack.field_190927_a;
        MerchantOffer offer = offers.get(offerIndex);
        if (offer.isOutOfStock() || !offer.takePayment(paymentA, paymentB)) return ItemStack.field_190927_a;
        offer.increaseUses();
        func_213704_a(offer);
        func_213702_q(func_213708_dV() + offer.getXp());
        return offer.getResult().func_77946_l();
    }
}
