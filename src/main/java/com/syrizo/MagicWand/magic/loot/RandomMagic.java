/*
 * Fills loot stacks holding a SealMagicCrystalStone with a random magic whose level lies in a
 * configured range. The Serializer reads the two bounds from the loot-table JSON into a
 * RandomMagic, whose apply step calls getRandomMagic and stores the result on the stack.
 * getRandomMagic picks a level, may lower it, then draws from that level's list in
 * MagicRegistry.MAGIC_LIST until it hits an entry marked for normal generation. Functions.random
 * must be assigned before the game asks this function for its type.
 */
package com.syrizo.MagicWand.magic.loot;

import com.syrizo.MagicWand.MagicRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.SealMagicCrystalStone;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootFunction;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.loot.LootParameter;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;

public class RandomMagic extends LootFunction {
    public static final LootParameter<Integer> MAGIC_MAX_LEVEL = create("magic_max_level");
    public static final LootParameter<Integer> MAGIC_MIN_LEVEL = create("magic_min_level");

    private static <T> LootParameter<T> create(String pId) {
        return new LootParameter<>(new ResourceLocation(pId));
    }

    /**
     * One shared generator serves every instance and the static getRandomMagic.
     */
    private static final Random r = new Random();

    /**
     * Upper bound of the level range, read from "magic_max_level".
     */
    private int maxLevel;
    /**
     * Lower bound of the level range, read from "magic_min_level".
     */
    private int minLevel;

    public RandomMagic(ILootCondition[] pConditions, int max, int min){
        super(pConditions);
        this.maxLevel = max;
        this.minLevel = min;
    }

    @Override
    protected ItemStack func_215859_a(ItemStack pStack, LootContext pContext) {
        // Stacks of any other item pass through untouched, and a null pick (empty level list or
        // inverted range) also leaves the stack unchanged.
        if(pStack.func_77973_b() instanceof SealMagicCrystalStone){
            BaseMagic magic = getRandomMagic(maxLevel, minLevel);
            if(magic != null) {
                SealMagicCrystalStone.addMagic(pStack, magic);
            }
        }
        return pStack;
    }

    //pick a random normally generated magic between the given levels
    public static BaseMagic getRandomMagic(int maxLevel, int minLevel){
        // An inverted range yields null, which the caller treats as "add nothing".
        if(maxLevel < minLevel){
            return null;
        }
        List<List<BaseMagic>> magicList = MagicRegistry.MAGIC_LIST;
        //select crystal stone level
        int st = maxLevel - minLevel + 1, l = minLevel;
        if(st > 0){
            // nextInt(100) % st spreads levels across the range; with min=1, max=3 the remainders
            // 0,1,2 occur 34, 33 and 33 times, giving levels 1, 2 or 3.
            l += (r.nextInt(100) % st);
        }
        //decreases crystal stone level
        if(l > minLevel && r.nextFloat() < 0.3){
            l--;
        }
        // A second possible drop that ignores minLevel. At level 4 it is 30%; above 4 a failed 30%
        // roll falls through to the else-if for a fresh 50% roll, so level 5 drops with 0.3 +
        // 0.7·0.5 = 65% chance.
        if(l > 3 && r.nextFloat() < (0.3)){
            l--;
        }else if(l > 4 && r.nextFloat() < (0.5)){
            l--;
        }
        //select random magic then return it
        List<BaseMagic> list = magicList.get(l);
        if(list.size() > 0){
            int ran = r.nextInt(10000);
            BaseMagic magic = list.get(ran % list.size());
            // Entries not flagged for normal generation are rejected and redrawn uniformly from
            // the same list.
            while(!magic.isNormalGeneration()){
                ran = r.nextInt(10000);
                magic =  list.get(ran % list.size());
            }
            return magic;
        }
        return null;
    }

    @Override
    public LootFunctionType func_230425_b_() {
        return Functions.random;
    }

    public static class Functions{
        /**
         * Assigned elsewhere during registration; func_230425_b_ returns whatever is stored here.
         */
        public static LootFunctionType random;
    }

    public static class Serializer extends LootFunction.Serializer<RandomMagic> {
        @Override
        public RandomMagic func_186530_b(JsonObject jsonObject, JsonDeserializationContext jsonDeserializationContext, ILootCondition[] iLootConditions) {
            // Both keys are read as integers; the max is passed first to match the constructor's
            // (max, min) order.
            int max = JSONUtils.func_151203_m(jsonObject, "magic_max_level");
            int min = JSONUtils.func_151203_m(jsonObject, "magic_min_level");
            return new RandomMagic(iLootConditions, max, min);
        }
    }
}
