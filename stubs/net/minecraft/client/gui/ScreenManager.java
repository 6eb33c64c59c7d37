// Stand-in for Minecraft's ScreenManager: only what this mod calls; plain behaviour.
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.text.ITextComponent;

/** Binds a menu type to the factory of its screen. */
public class ScreenManager {
    private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new HashMap<>();

    /** register */
    public static <M extends Container, U extends Screen> void func_216911_a(ContainerType<? extends M> type, IScreenFactory<M, U> factory) {
        FACTORIES.put(type, factory);
    }

    // host: makes the screen bound to the menu's type for the client menu and opens it on Minecraft; the server
    // menu and player (one JVM) receive the screen's slot clicks too. Null when nothing is bound to the type.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Screen openScreenFor(ContainerType<?> type, Container clientMenu, PlayerInventory inv, ITextComponent title,
                                       Container serverMenu, PlayerEntity serverPlayer) {
        IScreenFactory f = FACTORIES.get(type);
        if (f == null) return null;
        Screen s = f.create(clientMenu, inv, title);
        if (s instanceof ContainerScreen) ((ContainerScreen<?>) s).linkServer(serverMenu, serverPlayer);
        Minecraft.func_71410_x().func_147108_a(s);
        return s;
    }

    // host: whether a screen factory is bound to the type
    public static boolean isBound(ContainerType<?> type) { return FACTORIES.containsKey(type); }

    public interface IScreenFactory<T extends Container, U extends Screen> {
        U create(T menu, PlayerInventory inv, ITextComponent title);
    }
}
