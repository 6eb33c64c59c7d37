/*
 * Draws one of 21 charge-progress images centred on the screen. The caller picks the image by step
 * number. Screen size is read in the constructor, and the stored matrix stack is used for drawing.
 */
package com.syrizo.MagicWand.wand.hud;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.util.ResourceLocation;

public class UseMagicGUI extends AbstractGui {
    private final int width;
    private final int height;
    private final Minecraft minecraft;

    private MatrixStack matrixStack;

    /**
     * Each index from 0 to 20 maps to the image for that step, so the HUD has 21 possible steps.
     */
    private static final ResourceLocation[] HUD = {
            new ResourceLocation("tlot_magic_wand","textures/gui/0.png"),
            new ResourceLocation("tlot_magic_wand","textures/gui/1.png"),
            new ResourceLocation("tlot_magic_wand","textures/gui/2.png"),
            new ResourceLocation("tlot_magic_wand","textures/gui/3.png"),
            new ResourceLocation("tlot_magic_wand","textures/gui/4.png"),
            new ResourceLocation("tlot_magic_wand","textures/gui/5.png"),
            new ResourceLocation("tlot_magic_wand","textures/gui/6.png"),
            new ResourceLocation("tlot_magic_wand","textures/gui/7.png"),
            new ResourceLocation("tlot_magic_wand","textures/gui/8.png"),
            new ResourceLocation("tlot_magic_wand","textures/gui/9.png"),
            new ResourceLocation("tlot_magic_wand","textures/gui/10.png"),
            new ResourceLocation("tlot_magic_wand","textures/gui/11.png"),
            new ResourceLocation("tlot_magic_wand","textures/gui/12.png"),
            new ResourceLocation("tlot_magic_wand","textures/gui/13.png"),
            new ResourceLocation("tlot_magic_wand","textures/gui/14.png"),
            new ResourceLocation("tlot_magic_wand","textures/gui/15.png"),
            new ResourceLocation("tlot_magic_wand","textures/gui/16.png"),
            new ResourceLocation("tlot_magic_wand","textures/gui/17.png"),
            new ResourceLocation("tlot_magic_wand","textures/gui/18.png"),
            new ResourceLocation("tlot_magic_wand","textures/gui/19.png"),
            new ResourceLocation("tlot_magic_wand","textures/gui/20.png"),
    };

    public UseMagicGUI(MatrixStack matrixStack) {
        this.width = Minecraft.func_71410_x().func_228018_at_().func_198107_o();
        this.height = Minecraft.func_71410_x().func_228018_at_().func_198087_p();
        this.minecraft = Minecraft.func_71410_x();
        this.matrixStack = matrixStack;
    }

    public void setMatrixStack(MatrixStack matrixStack) {
        this.matrixStack = matrixStack;
    }

    /**
     * time indexes HUD directly, so any value outside 0–20 throws ArrayIndexOutOfBoundsException.
     * HudClientEvent clamps the value before calling.
     */
    public void render(int time){
        RenderSystem.blendColor(1F,1F,1F,1F);
        this.minecraft.func_110434_K().func_110577_a(HUD[time]);
        // The 32-pixel image is placed 15 pixels left and 5 pixels up from the screen centre.
        this.func_238463_a_(this.matrixStack,width / 2-15,height / 2-5,0,0,32,32,32,32);
    }
}
