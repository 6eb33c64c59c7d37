/*
 * Client overlay handler that draws the wand HUD while the player holds a BaseWand in the main
 * hand. It reads the wand's active magic and its cooldown share, then draws an ActiveMagicGUI
 * panel and frame. While the item is in use and a magic is active, it also draws a UseMagicGUI
 * charge image at the centre of the screen. The charge image shows use progress scaled to 0–20.
 */
package com.syrizo.MagicWand.wand.hud;

import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.wand.BaseWand;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class HudClientEvent {
    @SubscribeEvent
    public static void onOverlayRender(RenderGameOverlayEvent event){
        // Only the ALL event type draws, so the events for other element types don't draw the HUD
        // again.
        // Only the post event draws, so the HUD is drawn once per frame.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL || !(event instanceof RenderGameOverlayEvent.Post)){
            return;
        }

        // There is no player before a world is loaded, so nothing is drawn.
        if (Minecraft.func_71410_x().field_71439_g == null){
            return;
        }

        ItemStack wand0 = Minecraft.func_71410_x().field_71439_g.func_184614_ca();

        if (!(wand0.func_77973_b() instanceof BaseWand)){
            return;
        }

        ItemStack wand = Minecraft.func_71410_x().field_71439_g.func_184614_ca();
        BaseMagic magic = BaseWand.getActiveMagic(wand);
        double t = ((BaseWand)wand.func_77973_b()).magicUseTimeCoe(wand);

        ActiveMagicGUI activeMagicGUI = new ActiveMagicGUI(event.getMatrixStack());
        double s = 0;
        // With no active magic, s stays 0 and only the frame is drawn.
        if (magic != null){
            s = ((BaseWand)wand0.func_77973_b()).getCoolPER(wand,Minecraft.func_71410_x().field_71441_e);
            activeMagicGUI.render(s,magic.getIcon(),magic.getI18NName(), AttributeHelper.getMagicColorTF(magic.getMagicLevel()));
        }

        boolean flag = false;
        // The frame is highlighted only when the cooldown is finished, a magic is active and the
        // wand has enough mana.
        if (s == 0 && magic != null && ((BaseWand)wand0.func_77973_b()).isEnoughMana(wand0)){
            flag = true;
        }

        activeMagicGUI.renderFrame(flag);

        // The charge image appears only while this player check passes.
        if (!Minecraft.func_71410_x().field_71439_g.func_184587_cr()){
            return;
        }

        if (magic == null){
            return;
        }

        UseMagicGUI useMagicGUI = new UseMagicGUI(event.getMatrixStack());
        // ticks the item has been in use so far
        int e = 72000-Minecraft.func_71410_x().field_71439_g.func_184605_cv();
        int n = (int) (magic.getUseTime()*t);
        // This guard keeps the division below from dividing by zero when a short use time times a
        // small coefficient truncates to 0.
        if (n <= 0){
            return;
        }
        if (e > n){
            e = n;
        }
        // Capping e keeps l at most 20, and the clamps keep it inside UseMagicGUI's 0–20 range.
        // For example, with use time 40 and t 0.5, n is 20; after 10 ticks l is 10/20*20 = 10, and
        // a negative e gives 0.
        double l = (double) e /n*20;
        if (l > 20){
            l=20;
        }
        if (l < 0){
            l=0;
        }
        useMagicGUI.render((int)l);
    }
}
