/*
 * Draws the active-magic panel in the lower-left corner of the screen. The panel is the magic's
 * icon, a cooldown overlay over that icon, the magic's name, and a frame around the icon. Screen
 * size is read once in the constructor, and HudClientEvent builds a new instance each frame. All
 * drawing uses the stored matrix stack, so it must be set before render or renderFrame is called.
 */
package com.syrizo.MagicWand.wand.hud;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

public class ActiveMagicGUI extends AbstractGui {
    private final int width;
    private final int height;
    private final Minecraft minecraft;
    private final ResourceLocation cool = new ResourceLocation("tlot_magic_wand","textures/gui/cool.png");
    private final ResourceLocation frame = new ResourceLocation("tlot_magic_wand","textures/gui/frame.png");
    private final ResourceLocation frame1 = new ResourceLocation("tlot_magic_wand","textures/gui/frame1.png");

    private MatrixStack matrixStack;

    public ActiveMagicGUI(MatrixStack matrixStack) {
        width = Minecraft.func_71410_x().func_228018_at_().func_198107_o();
        height = Minecraft.func_71410_x().func_228018_at_().func_198087_p();
        this.minecraft = Minecraft.func_71410_x();
        this.matrixStack = matrixStack;
    }

    public void setMatrixStack(MatrixStack matrixStack) {
        this.matrixStack = matrixStack;
    }

    /**
     * percent is the share of the 32-pixel icon covered by the cooldown texture, and level sets
     * the colour of the name text.
     */
    public void render(double percent, ResourceLocation icon, String name, TextFormatting level){
        RenderSystem.blendColor(1F,1F,1F,1F);
        this.minecraft.func_110434_K().func_110577_a(icon);

        // render icon
        this.func_238463_a_(matrixStack,5,height-37,0,0,32,32,32,32);

        // render progress
        this.minecraft.func_110434_K().func_110577_a(cool);
        // The overlay grows from the bottom edge of the icon. For percent 0.5 it is 16 pixels high
        // and starts at height-37+16, so the top half of the icon stays uncovered.
        this.func_238463_a_(matrixStack,5,height-37-(int)(percent*32)+32,0,0,32,(int)(percent*32),32,32);

        // render name
        this.func_238475_b_(matrixStack,this.minecraft.field_71466_p,new StringTextComponent(name).func_240699_a_(level),42,height-32,0xf5fffa);
    }

    /**
     * flag selects the frame texture over frame1. The 38-pixel frame is drawn 3 pixels up and left
     * of the icon so that it surrounds it.
     */
    public void renderFrame(boolean flag){
        RenderSystem.blendColor(1F,1F,1F,1F);
        if (flag){
            this.minecraft.func_110434_K().func_110577_a(frame);
        }else {
            this.minecraft.func_110434_K().func_110577_a(frame1);
        }
        this.func_238463_a_(matrixStack,2,height-41,0,0,38,38,38,38);
    }
}
