/*
 * Holds the mod id used as the namespace for these registries, plus two shared tab instances.
 */
package com.syrizo.MagicWand;

public class Utils {
    public static final String MOD_ID = "tlot_magic_wand";

    public static final ItemTab ITEM_TAB = new ItemTab();
    public static final MagicTab MAGIC_TAB = new MagicTab();
}
