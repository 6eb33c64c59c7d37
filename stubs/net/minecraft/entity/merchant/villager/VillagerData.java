// Stand-in for Minecraft's VillagerData: only what this mod calls; plain behaviour.
package net.minecraft.entity.merchant.villager;

public class VillagerData {
    private static final int[] NEXT_LEVEL_XP = {0, 10, 70, 150, 250}; // xp needed to leave levels 1..4

    public static boolean func_221128_d(int level) { return level >= 1 && level < 5; }
    public static int func_221127_c(int level) { return func_221128_d(level) ? NEXT_LEVEL_XP[level] : 0; }
}
