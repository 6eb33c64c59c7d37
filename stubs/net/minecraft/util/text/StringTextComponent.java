// Stand-in for Minecraft's StringTextComponent: literal text; plain behaviour.
package net.minecraft.util.text;

public class StringTextComponent extends TextComponent {
    private final String text;
    public StringTextComponent(String text) { this.text = text; }
    public String getContents() { return text; }
}
