// Stand-in for Minecraft's AbstractGui: only what this mod calls; plain behaviour.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;

/** Drawing helpers: no pixels, each call appends a record to Minecraft's draw list. */
public abstract class AbstractGui {
    /** blit: the bound texture's (u, v) region of texW x texH drawn as w x h at (x, y) */
    public static void func_238463_a_(MatrixStack ms, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        ResourceLocation tex = Minecraft.func_71410_x().func_110434_K().boundTexture();
        record(ms, "blit", null, tex == null ? null : tex.toString(), x, y, w, h, 0xFFFFFF,
            "uv=" + u + "," + v + " texSize=" + texW + "x" + texH);
    }

    /** drawString (String) */
    public static void func_238476_c_(MatrixStack ms, FontRenderer font, String text, int x, int y, int color) {
        record(ms, "text", text, null, x, y, font.textWidth(text), font.lineHeight, color, null);
    }

    /** drawString (component): records the plain text and its formatting */
    public static void func_238475_b_(MatrixStack ms, FontRenderer font, ITextComponent text, int x, int y, int color) {
        String s = text.plainText();
        TextFormatting f = text.formatting();
        record(ms, "text", s, null, x, y, font.textWidth(s), font.lineHeight, color, f == null ? null : "formatting=" + f.name());
    }

    // host: one draw record at (x, y) carried through the pose
    public static void record(MatrixStack ms, String kind, String text, String texture, double x, double y, int w, int h, int color, String detail) {
        double[] p = ms == null ? new double[]{x, y, 0} : ms.transform(x, y, 0);
        Minecraft.func_71410_x().draw(new Minecraft.DrawRecord(kind, text, texture, p[0], p[1], p[2], w, h, color, detail));
    }
}
