// Stand-in for Minecraft's MerchantOffers: only what this mod calls; plain behaviour.
package net.minecraft.item;

import java.util.ArrayList;
import net.minecraft.nbt.CompoundNBT;

public class MerchantOffers extends ArrayList<MerchantOffer> {
    public MerchantOffers() { }

    /**
     * Minecraft stores a Recipes list, not Count and RecipeN keys.
     */
    public MerchantOffers(CompoundNBT tag) {
        int n = tag.func_74762_e("Count");
        for (int i = 0; i < n; i++) add(new MerchantOffer(tag.func_74775_l("Recipe" + i)));
    }

    public CompoundNBT func_222199_a() {
        CompoundNBT t = new CompoundNBT();
        t.func_74768_a("Count", size());
        for (int i = 0; i < size(); i++) t.func_218657_a("Recipe" + i, get(i).save());
        return t;
    }
}
