/*
 * A two-column guide screen that shows one page at a time, up to maxPage, and reads every line
 * from translation keys built from the current page number. func_231160_c_ creates two text
 * widgets and three buttons, all placed from the screen width; the arrow buttons call changePage
 * and the x button calls func_231175_as__. Each render draws the background, up to 14 lines per
 * column for the page in index, the page counter, and then the widgets. index is the only state
 * the buttons and the render share, and changePage keeps it between 1 and maxPage.
 */
package com.syrizo.MagicWand.item.guidebook;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class GuideBookBase extends Screen {
    Button buttonExit;
    Button buttonUp;
    Button buttonDown;
    ResourceLocation BACKGROUND = new ResourceLocation("tlot_magic_wand", "textures/gui/guide_base.png");
    TextFieldWidget textL;
    TextFieldWidget textR;
    /**
     * Current page, counted from 1; a new screen always starts on the first page, and every render
     * reads this value.
     */
    int index = 1;
    /**
     * Pages above this number are never shown, whatever translation keys exist.
     */
    int maxPage = 3;

    public GuideBookBase() {
        super(new StringTextComponent(""));
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    protected void func_231160_c_() {
        // Columns are placed from the centre: for width 400 the left widget starts at x 60 and the
        // right one at x 210, each 130 wide.
        textL = new TextFieldWidget(field_230712_o_, field_230708_k_ / 2 - 140, 20, 130, 160, null);
        textR = new TextFieldWidget(field_230712_o_, field_230708_k_ / 2 + 10, 20, 130, 160, null);
        textL.func_146185_a(false);
        textR.func_146185_a(false);
        textR.func_146193_g(0);
        textL.func_146193_g(0);

        // The > button sits at the right edge of the panel and the < button at the left edge, both
        // at y 170 below the text.
        buttonUp = new Button(field_230708_k_ / 2 + 100, 170, 40, 20, new StringTextComponent(">"), button -> changePage(true));
        buttonDown = new Button(field_230708_k_ / 2 - 140, 170, 40, 20, new StringTextComponent("<"), button -> changePage(false));
        // The exit button is placed from the full width, so for width 400 it sits at x 310.
        buttonExit = new Button(field_230708_k_ - 90, 15, 20, 20, new StringTextComponent("x"), button -> func_231175_as__());

        func_230480_a_(buttonExit);
        func_230480_a_(buttonUp);
        func_230480_a_(buttonDown);

        func_230481_d_(textL);
        func_230481_d_(textR);

        super.func_231160_c_();
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(matrixStack);
        RenderSystem.color4f(1.0f, 1.0f, 1.0f, 1.0f);
        field_230706_i_.func_110434_K().func_110577_a(BACKGROUND);

        // Draws the 300 by 200 background centred horizontally, so width 400 puts it at x 50.
        func_238463_a_(matrixStack, field_230708_k_ / 2 - 150, 10, 0, 0, 300, 200, 300, 300);

        // left
        for (int i = 1; i <= 14; i++) {
            String s = I18n.func_135052_a("gui.guide_book.p" + index + ".l.line" + i, new Object[0]);
            // A result that still starts with the key prefix, as when the key has no translation,
            // is drawn as an empty line, so a page can define fewer than 14 lines.
            if (s.startsWith("gui.guide")) {
                s = "";
            }
            func_238476_c_(matrixStack, field_230712_o_, s, field_230708_k_ / 2 - 140, 20 + i * 10, 0);
        }

        // right
        for (int i = 1; i <= 14; i++) {
            String s = I18n.func_135052_a("gui.guide_book.p" + index + ".r.line" + i, new Object[0]);
            if (s.startsWith("gui.guide")) {
                s = "";
            }
            func_238476_c_(matrixStack, field_230712_o_, s, field_230708_k_ / 2 + 10, 20 + i * 10, 0);
        }

        // page index
        String x = String.valueOf(index) + "/" + maxPage;
        // Shows a counter such as 2/3 near the bottom centre.
        func_238475_b_(matrixStack, field_230712_o_, new StringTextComponent(x), field_230708_k_ / 2 - 8, 180, 0);

        textL.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        textR.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        buttonUp.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        buttonDown.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        buttonExit.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);

        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }

    @OnlyIn(Dist.CLIENT)
    private void changePage(boolean isUp) {
        // Presses past either end are ignored: on page 3 of 3 the > button leaves index at 3, and
        // on page 1 the < button leaves it at 1.
        if (isUp) {
            if (index < maxPage) {
                index++;
            }
        } else {
            if (index > 1) {
                index--;
            }
        }
    }
}
