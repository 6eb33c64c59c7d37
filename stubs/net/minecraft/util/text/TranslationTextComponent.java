// Stand-in for Minecraft's TranslationTextComponent: text looked up by key (the key itself when there is no translation); plain behaviour.
package net.minecraft.util.text;

public class TranslationTextComponent extends TextComponent {
    private final String key;
    private final Object[] args;
    public TranslationTextComponent(String key, Object... args) { this.key = key; this.args = args; }
    public String getKey() { return key; } // host
    public String getContents() { return LanguageMap.format(key, args); }
}
