/*
 * Defines two client key bindings that move a held wand's active magic to the next or the previous
 * one. init registers every binding in KEY_BINDINGS, and onKeyPressed reacts to key input events.
 * Each event reads both bindings' down states and compares them with the stored previous states,
 * so a switch fires only on the event where a key goes from up to down. A switch changes the magic
 * on the local stack first and then sends a ChangeMagicPack to the server.
 */
package com.syrizo.MagicWand.keys;

import com.syrizo.MagicWand.network.Network;
import com.syrizo.MagicWand.network.pack.ChangeMagicPack;
import com.syrizo.MagicWand.wand.BaseWand;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "tlot_magic_wand", value = {Dist.CLIENT})
public class KeyboardManager {
    // init registers whatever this list holds at the moment it runs, so bindings must be in it
    // before init is called.
    public static final List<KeyBinding> KEY_BINDINGS = new ArrayList<>();

    public static final KeyBinding MAGIC_CHANGE_NEXT = new ModKeyBinding("change_magic_next",
            KeyConflictContext.IN_GAME, InputMappings.Type.KEYSYM, 82, "key.category.tlot_magic_wand");

    public static final KeyBinding MAGIC_CHANGE_PREVIOUS = new ModKeyBinding("change_magic_previous",
            KeyConflictContext.IN_GAME, InputMappings.Type.KEYSYM, 80, "key.category.tlot_magic_wand");

    @OnlyIn(Dist.CLIENT)
    public static void init() {
        for (KeyBinding key : KEY_BINDINGS) {
            ClientRegistry.registerKeyBinding(key);
        }
    }

    // Last seen down state of each binding, so one press switches only once.
    private static boolean nextWasDown = false;
    private static boolean previousWasDown = false;

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onKeyPressed(InputEvent.KeyInputEvent event) {
        // Example: on the first event with the key down, nextDown is true and nextWasDown is
        // false, so nextPressed is true; while the key stays held, later events see nextWasDown
        // true and do nothing; releasing the key stores false again.
        boolean nextDown = MAGIC_CHANGE_NEXT.func_151470_d();
        boolean previousDown = MAGIC_CHANGE_PREVIOUS.func_151470_d();
        boolean nextPressed = nextDown && !nextWasDown;
        boolean previousPressed = previousDown && !previousWasDown;
        // Both states are stored before any branch runs, so a held key never counts as a new
        // press, even when the branch below makes no change.
        nextWasDown = nextDown;
        previousWasDown = previousDown;
        // When both keys go down in the same event, only this branch runs, because the previous
        // branch is an else-if.
        if (nextPressed) {
            Minecraft mc = Minecraft.func_71410_x();
            PlayerEntity player = mc.field_71439_g;
            // When func_184587_cr holds and the in-use item is a BaseWand, neither branch matches,
            // so nothing switches.
            if (player.func_184587_cr() && player.func_184607_cu().func_77973_b() != null
                    && !(player.func_184607_cu().func_77973_b() instanceof BaseWand)) {
                // player is using an item other than a wand
                if (player.func_184614_ca().func_77973_b() instanceof BaseWand) {
                    // change magic if available
                    // Switches locally first, then tells the server. Pack 0 means next and pack 1
                    // means previous.
                    BaseWand.changeActiveMagic(player.func_184614_ca(), true);
                    Network.INSTANCE.sendToServer(new ChangeMagicPack(0));
                }
            } else if (!player.func_184587_cr() && player.func_184614_ca().func_77973_b() instanceof BaseWand) {
                // change magic if available
                // This is the same switch when the player is not using any item.
                BaseWand.changeActiveMagic(player.func_184614_ca(), true);
                Network.INSTANCE.sendToServer(new ChangeMagicPack(0));
            }
        } else if (previousPressed) {
            Minecraft mc = Minecraft.func_71410_x();
            PlayerEntity player = mc.field_71439_g;
            // Same checks as the next branch, with false passed to changeActiveMagic and pack 1
            // sent to the server.
            if (player.func_184587_cr() && player.func_184607_cu().func_77973_b() != null
                    && !(player.func_184607_cu().func_77973_b() instanceof BaseWand)) {
                // player is using an item other than a wand
                if (player.func_184614_ca().func_77973_b() instanceof BaseWand) {
                    // change magic if available
                    BaseWand.changeActiveMagic(player.func_184614_ca(), false);
                    Network.INSTANCE.sendToServer(new ChangeMagicPack(1));
                }
            } else if (!player.func_184587_cr() && player.func_184614_ca().func_77973_b() instanceof BaseWand) {
                // change magic if available
                BaseWand.changeActiveMagic(player.func_184614_ca(), false);
                Network.INSTANCE.sendToServer(new ChangeMagicPack(1));
            }
        }
    }
}
