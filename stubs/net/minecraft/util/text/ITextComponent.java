// Stand-in for Minecraft's ITextComponent: a piece of chat/GUI text; plain behaviour.
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent {
    String plainText(); // host: the plain text with its siblings
    TextFormatting formatting(); // host: the colour set by func_240699_a_, null if none
    Style getStyle(); // host
    List<ITextComponent> getSiblings(); // host
}
