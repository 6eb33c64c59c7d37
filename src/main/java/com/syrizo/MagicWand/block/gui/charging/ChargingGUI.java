/*
 * Draws the charging screen for a ChargingContainer: a 165 by 165 background centred in the
 * window, plus a bar whose width follows the container's charging number out of 150. A shift-click
 * on a slot is passed to the parent handler twice, first as a pickup and then as the quick move.
 * Every other click goes straight through.
 */
package com.syrizo.MagicWand.block.gui.charging;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public class ChargingGUI extends ContainerScreen<ChargingContainer> {

    ResourceLocation TEXTURE = new ResourceLocation("tlot_magic_wand", "textures/gui/magic_charging.png");

    ResourceLocation PROCESS = new ResourceLocation("tlot_magic_wand", "textures/gui/charging_process.png");
    
    /**
     * Sheet size given to both draw calls, so the bar texture is also read as a 165 by 165 sheet;
     * it equals the 165 set as the screen size in the constructor.
     */
    private final int textureWidth = 165;
    private final int textureHeight = 165;

    public ChargingGUI(ChargingContainer pMenu, PlayerInventory pPlayerInventory, ITextComponent pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.field_146999_f = 165;
        this.field_147000_g = 165;
    }

    @Override
    protected void func_184098_a(Slot slot, int slotId, int mouseButton, ClickType clickType) {
        // a shift-click first does a plain pickup, then the quick move itself
        if (clickType == ClickType.QUICK_MOVE)
            super.func_184098_a(slot, slotId, mouseButton, ClickType.PICKUP);
         super.func_184098_a(slot, slotId, mouseButton, clickType);
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        func_230446_a_(matrixStack);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        func_230459_a_(matrixStack, mouseX, mouseY);
    }

    @Override
    protected void func_230450_a_(MatrixStack pMatrixStack, float pPartialTicks, int pX, int pY) {
        this.func_230446_a_(pMatrixStack);
        this.field_230706_i_.func_110434_K().func_110577_a(TEXTURE);
        int left = (this.field_230708_k_ - this.getXSize()) / 2;
        int top = (this.field_230709_l_ - this.getYSize()) / 2;
        this.func_238463_a_(pMatrixStack, left, top, 0.0f, 0.0f, this.getXSize(), this.getYSize(), textureWidth, textureHeight);

        this.field_230706_i_.func_110434_K().func_110577_a(PROCESS);
        // Entry 0 of the charging number is scaled by 150. Zero gives an empty bar and 150 gives
        // the full 28 pixels; for example 75 gives 0.5, a 14 pixel width after the cast toward
        // zero.
        double progress = (double) this.field_147002_h.getChargingNumber().func_221476_a(0) * 1.0 / 150.0;
        this.func_238463_a_(pMatrixStack, left + 70, top + 33, 0.0F, 0.0F, (int) (28 * progress), 17, textureWidth, textureHeight);
    }
}
