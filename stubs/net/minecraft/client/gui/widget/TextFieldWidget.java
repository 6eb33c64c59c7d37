// Stand-in for Minecraft's TextFieldWidget: only what this mod calls; plain behaviour.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;

/** An editable one-line text box. */
public class TextFieldWidget extends Widget {
    private final FontRenderer font;
    private boolean bordered = true;
    private int textColor = 0xE0E0E0;
    private String value = "";

    public TextFieldWidget(FontRenderer font, int x, int y, int width, int height, ITextComponent message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    /** setBordered */
    public void func_146185_a(boolean b) { bordered = b; }

    /** setTextColor */
    public void func_146193_g(int color) { textColor = color; }

    @Override
    protected void drawWidget(MatrixStack ms) {
        if (bordered) record(ms, "fill", null, null, x - 1, y - 1, width + 2, height + 2, 0xFFA0A0A0, "border");
        record(ms, "text", value, null, x + (bordered ? 4 : 0), y, font == null ? 0 : font.textWidth(value), 9, textColor, "textField");
    }

    // host: the text typed so far
    public String value() { return value; }

    // host: type text at the end (when active)
    public void type(String s) { if (field_230693_o_) value += s; }

    // host: whether drawn with a border, and the text colour

    public int textColor() { return textColor; }
}
