// Stand-in for Minecraft's Widget: only what this mod calls; plain behaviour.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.util.text.ITextComponent;

public abstract class Widget extends AbstractGui {
    /** active */
    public boolean field_230693_o_ = true;
    /** visible */
    public boolean field_230694_p_ = true;
    // host: position, size and message
    public int x, y, width, height;
    protected ITextComponent message;

    public Widget(int x, int y, int width, int height, ITextComponent message) {
        this.x = x; this.y = y; this.width = width; this.height = height; this.message = message;
    }

    /** render: a visible widget records itself */
    public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
        if (field_230694_p_) drawWidget(ms);
    }

    // host: the draw record of this widget
    protected void drawWidget(MatrixStack ms) {
        record(ms, "widget", label(), null, x, y, width, height, 0xFFFFFF, field_230693_o_ ? "active" : "inactive");
    }

    // host: the message text
    public String label() { return message == null ? "" : message.plainText(); }

    // host: whether (mx, my) falls on the widget
    public boolean isInside(double mx, double my) { return mx >= x && my >= y && mx < x + width && my < y + height; }

    // host: what a left click on the widget does
    public void clicked(double mx, double my) {}
}
