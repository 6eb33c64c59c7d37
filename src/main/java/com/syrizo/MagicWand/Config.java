/*
 * Builds a Forge common config spec once, in the static initializer, with a General section for
 * global magic rules and a Magic section holding per-level damage and cooldown ratios. The static
 * getters read live values from that spec, so they reflect the file only after Forge has loaded
 * COMMON_CONFIG. The two level lookups map levels 1 to 5 onto their own entries and fall back to
 * 1.0 for anything else.
 */
package com.syrizo.MagicWand;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    /**
     * Assigned at the end of the static block, after every value below has been defined on the
     * builder, because build() fixes the set of entries.
     */
    public static ForgeConfigSpec COMMON_CONFIG;

    public static ForgeConfigSpec.DoubleValue MAGIC_HURT_COE;
    public static ForgeConfigSpec.BooleanValue DAMAGE_BETWEEN_PLAYERS;
    public static ForgeConfigSpec.BooleanValue CAN_BREAK_LANDFORM;
    public static ForgeConfigSpec.DoubleValue STONE_GENERATE_COE;

    public static ForgeConfigSpec.DoubleValue MAGIC_HURT_COE_LEVEL_1;
    public static ForgeConfigSpec.DoubleValue MAGIC_HURT_COE_LEVEL_2;
    public static ForgeConfigSpec.DoubleValue MAGIC_HURT_COE_LEVEL_3;
    public static ForgeConfigSpec.DoubleValue MAGIC_HURT_COE_LEVEL_4;
    public static ForgeConfigSpec.DoubleValue MAGIC_HURT_COE_LEVEL_5;

    public static ForgeConfigSpec.DoubleValue MAGIC_COOLDOWN_COE_LEVEL_1;
    public static ForgeConfigSpec.DoubleValue MAGIC_COOLDOWN_COE_LEVEL_2;
    public static ForgeConfigSpec.DoubleValue MAGIC_COOLDOWN_COE_LEVEL_3;
    public static ForgeConfigSpec.DoubleValue MAGIC_COOLDOWN_COE_LEVEL_4;
    public static ForgeConfigSpec.DoubleValue MAGIC_COOLDOWN_COE_LEVEL_5;

    static {
        // Each define call both declares an entry in the spec and returns the handle stored in a
        // field, so handles and spec entries are created together here.
        ForgeConfigSpec.Builder COMMON_BUILDER = new ForgeConfigSpec.Builder();
        {
            // push opens a section so the following keys sit under General in the file; the
            // matching pop is needed before Magic, or Magic would nest inside General.
            COMMON_BUILDER.comment("General settings")
                    .push("General");
            // Allowed range is 0 to 1000 with default 1, so a ratio of 0 is accepted.
            MAGIC_HURT_COE = COMMON_BUILDER.comment("magic damage ratio(Only affect damage)(Affects all magic)")
                    .defineInRange("magic damage ratio", 1d, 0d, 1000d);
            DAMAGE_BETWEEN_PLAYERS = COMMON_BUILDER.comment("Whether players are allowed to hurt each other through magic")
                    .define("damage between players", true);
            CAN_BREAK_LANDFORM = COMMON_BUILDER.comment("Are players allowed to use magic to destroy the landform")
                    .define("can break landform", false);
            COMMON_BUILDER.pop();

            COMMON_BUILDER.comment("Magic settings").push("Magic");
            // The five levels share one comment text and differ only by the level suffix in the
            // key, which keeps each key unique within the Magic section.
            MAGIC_HURT_COE_LEVEL_1 = COMMON_BUILDER.comment("magic damage ratio")
                    .defineInRange("magic damage ratio(for level 1)", 1d, 0d, 1000d);
            MAGIC_HURT_COE_LEVEL_2 = COMMON_BUILDER.comment("magic damage ratio")
                    .defineInRange("magic damage ratio(for level 2)", 1d, 0d, 1000d);
            MAGIC_HURT_COE_LEVEL_3 = COMMON_BUILDER.comment("magic damage ratio")
                    .defineInRange("magic damage ratio(for level 3)", 1d, 0d, 1000d);
            MAGIC_HURT_COE_LEVEL_4 = COMMON_BUILDER.comment("magic damage ratio")
                    .defineInRange("magic damage ratio(for level 4)", 1d, 0d, 1000d);
            MAGIC_HURT_COE_LEVEL_5 = COMMON_BUILDER.comment("magic damage ratio")
                    .defineInRange("magic damage ratio(for level 5)", 1d, 0d, 1000d);

            MAGIC_COOLDOWN_COE_LEVEL_1 = COMMON_BUILDER.comment("magic cool down ratio")
                    .defineInRange("magic cool down ratio(for level 1)", 1d, 0d, 1000d);
            MAGIC_COOLDOWN_COE_LEVEL_2 = COMMON_BUILDER.comment("magic cool down ratio")
                    .defineInRange("magic cool down ratio(for level 2)", 1d, 0d, 1000d);
            MAGIC_COOLDOWN_COE_LEVEL_3 = COMMON_BUILDER.comment("magic cool down ratio")
                    .defineInRange("magic cool down ratio(for level 3)", 1d, 0d, 1000d);
            MAGIC_COOLDOWN_COE_LEVEL_4 = COMMON_BUILDER.comment("magic cool down ratio")
                    .defineInRange("magic cool down ratio(for level 4)", 1d, 0d, 1000d);
            MAGIC_COOLDOWN_COE_LEVEL_5 = COMMON_BUILDER.comment("magic cool down ratio")
                    .defineInRange("magic cool down ratio(for level 5)", 1d, 0d, 1000d);
            COMMON_BUILDER.pop();
        }
        COMMON_CONFIG = COMMON_BUILDER.build();
    }

    /**
     * Narrows the stored double to float.
     */
    public static float getHurtCOE() {
        return MAGIC_HURT_COE.get().floatValue();
    }

    public static boolean getCanBreakLandform() {
        return CAN_BREAK_LANDFORM.get();
    }

    public static boolean getPlayersDamage() {
        return DAMAGE_BETWEEN_PLAYERS.get();
    }

    /**
     * Picks the entry matching lv exactly: lv 3 returns the level-3 ratio, while 0, negatives or 6
     * skip every branch and return 1.0, the same as each entry's default.
     */
    public static double getHurtCoeByLevel(int lv) {
        if (lv == 1) return MAGIC_HURT_COE_LEVEL_1.get();
        else if (lv == 2) return MAGIC_HURT_COE_LEVEL_2.get();
        else if (lv == 3) return MAGIC_HURT_COE_LEVEL_3.get();
        else if (lv == 4) return MAGIC_HURT_COE_LEVEL_4.get();
        else if (lv == 5) return MAGIC_HURT_COE_LEVEL_5.get();
        return 1d;
    }

    /**
     * Same dispatch as getHurtCoeByLevel over the cooldown entries, with 1.0 returned for levels
     * outside 1 to 5.
     */
    public static double getCoolDownByLevel(int lv) {
        if (lv == 1) return MAGIC_COOLDOWN_COE_LEVEL_1.get();
        else if (lv == 2) return MAGIC_COOLDOWN_COE_LEVEL_2.get();
        else if (lv == 3) return MAGIC_COOLDOWN_COE_LEVEL_3.get();
        else if (lv == 4) return MAGIC_COOLDOWN_COE_LEVEL_4.get();
        else if (lv == 5) return MAGIC_COOLDOWN_COE_LEVEL_5.get();
        return 1d;
    }
}
