// Stand-in for Minecraft's I18n: only what this mod calls; plain behaviour.
package net.minecraft.client.resources;

import net.minecraft.util.text.LanguageMap;

/** Client translations: the shared language table (en_us JSON on the class path); a key with no translation is answered by itself. */
public class I18n {
    /** get: the translation formatted with the arguments, or the key itself */
    public static String func_135052_a(String key, Object... args) { return LanguageMap.format(key, args); }
}
