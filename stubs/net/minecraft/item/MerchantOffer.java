// Stand-in for Minecraft's MerchantOffer: only what this mod calls; plain behaviour.
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;

public class MerchantOffer {
    private final ItemStack costA, costB, result;
    private int uses;
    private final int maxUses, xp;
    private final float priceMultiplier;

    public MerchantOffer(ItemStack costA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(costA, ItemStack.field_190927_a, result, 0, maxUses, xp, priceMultiplier);
    }

    private MerchantOffer(ItemStack a, ItemStack b, ItemStack result, int uses, int maxUses, int xp, float priceMultiplier) {
        this.costA = a; this.costB = b; this.result = result;
        this.uses = uses; this.maxUses = maxUses; this.xp = xp; this.priceMultiplier = priceMultiplier;
    }

    public MerchantOffer(CompoundNBT tag) { // read back what save() wrote
        this(ItemStack.func_199557_a(tag.func_74775_l("buy")), ItemStack.func_199557_a(tag.func_74775_l("buyB")),
                ItemStack.func_199557_a(tag.func_74775_l("sell")), tag.func_74762_e("uses"), tag.func_74762_e("maxUses"),
                tag.func_74762_e("xp"), tag.func_74760_g("priceMultiplier"));
    }

    public CompoundNBT save() { // host
        CompoundNBT t = new CompoundNBT();
        t.func_218657_a("buy", costA.save(new CompoundNBT()));
        t.func_218657_a("buyB", costB.save(new CompoundNBT()));
        t.func_218657_a("sell", result.save(new CompoundNBT()));
        t.func_74768_a("uses", uses);
        t.func_74768_a("maxUses", maxUses);
        t.func_74768_a("xp", xp);
        t.func_74776_a("priceMultiplier", priceMultiplier);
        return t;
    }

    /**
     * Returns the base cost as stored, while Minecraft's getCostA raises or lowers the count by
     * demand and special price, so prices here never change.
     */
    public ItemStack getCostA() { return costA; } // host
    public ItemStack getResult() { return result; } // host
    public int getUses() { return uses; } // host
    public int getMaxUses() { return maxUses; } // host
    public int getXp() { return xp; } // host
    public boolean isOutOfStock() { return uses >= maxUses; } // host
    public void increaseUses() { uses++; } // host

    // host: the payment covers both costs (same item, enough count); if so the costs are taken from it
    public boolean takePayment(ItemStack a, ItemStack b) {
        if (!covers(a, costA) || !covers(b, costB)) return false;
        if (!costA.func_190926_b()) a.func_190920_e(a.func_190916_E() - costA.func_190916_E());
        if (!costB.func_190926_b()) b.func_190920_e(b.func_190916_E() - costB.func_190916_E());
        return true;
    }

    private static boolean covers(ItemStack pay, ItemStack cost) {
        if (cost.func_190926_b()) return true;
        // Compares only item and count, while Minecraft also checks the tags the cost requires.
        return pay != null && !pay.func_190926_b() && pay.func_77973_b() == cost.func_77973_b() && pay.func_190916_E() >= cost.func_190916_E();
    }
}
