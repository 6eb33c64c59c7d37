// Stand-in for Minecraft's IFormattableTextComponent: text whose style can be changed and that can be appended to; plain behaviour.
package net.minecraft.util.text;

public interface IFormattableTextComponent extends ITextComponent {
    IFormattableTextComponent func_240699_a_(TextFormatting format);
    IFormattableTextComponent append(ITextComponent sibling); // host
}
