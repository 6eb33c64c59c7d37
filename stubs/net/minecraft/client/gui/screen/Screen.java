// Stand-in for Minecraft's Screen: only what this mod calls; plain behaviour.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen extends AbstractGui {
    protected final ITextComponent title;
    protected Minecraft field_230706_i_;
    public int field_230708_k_;
    public int field_230709_l_;
    protected FontRenderer field_230712_o_;
    // host: widgets added with addButton (rendered by render) and every widget that takes clicks
    protected final List<Widget> buttons = new ArrayList<>();
    protected final List<Widget> children = new ArrayList<>();

    protected Screen(ITextComponent title) { this.title = title; }

    /** init: called when the screen opens */
    protected void func_231160_c_() {}

    /** render: draws the added buttons */
    public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
        for (Widget b : new ArrayList<>(buttons)) b.func_230430_a_(ms, mouseX, mouseY, partialTicks);
    }

    /** renderBackground: a dark fill over the whole screen */
    public void func_230446_a_(MatrixStack ms) {
        record(ms, "background", null, null, 0, 0, field_230708_k_, field_230709_l_, 0xC0101010, null);
    }

    /** addButton */
    protected <T extends Widget> T func_230480_a_(T button) {
        buttons.add(button);
        children.add(button);
        return button;
    }

    /** addWidget */
    protected <T extends Widget> T func_230481_d_(T widget) {
        children.add(widget);
        return widget;
    }

    /** onClose */
    public void func_231175_as__() { field_230706_i_.func_147108_a(null); }

    // host: open on the client with the GUI size: widgets are cleared and init runs
    public void openOn(Minecraft mc, int width, int height) {
        field_230706_i_ = mc;
        field_230712_o_ = mc.field_71466_p;
        field_230708_k_ = width;
        field_230709_l_ = height;
        buttons.clear();
        children.clear();
        func_231160_c_();
    }

    // host: the title
    public ITextComponent title() { return title; }

    // host: the widgets added with addButton, in order
    public List<Widget> buttonList() { return Collections.unmodifiableList(buttons); }

    // host: every widget that takes clicks, in order

    // host: a left click at (x, y): the first visible, active widget under it takes it
    public boolean clickAt(double x, double y) {
        for (Widget w : new ArrayList<>(children))
            if (w.field_230694_p_ && w.field_230693_o_ && w.isInside(x, y)) {
                w.clicked(x, y);
                return true;
            }
        return false;
    }
}
