// Stand-in for Forge's NetworkHooks: only what this mod calls; plain behaviour.
package net.minecraftforge.fml.network;

import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.text.ITextComponent;

public class NetworkHooks {
    private static int nextWindowId = 1;

    /** The packet that makes the client's copy of a server entity (same type, id, UUID, place, turn and motion). */
    public static IPacket<?> getEntitySpawningPacket(Entity entity) { return new SpawnEntityPacket(entity); }

    /**
     * Opens a menu: the server menu from the provider, then (when this player's client is attached) the extra data
     * crosses as bytes, the client menu is made from it through the menu type's factory and the screen bound to that
     * type in ScreenManager is shown.
     */
    public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier, Consumer<PacketBuffer> extraDataWriter) {
        int windowId = nextWindowId++;
        PacketBuffer extra = new PacketBuffer();
        extraDataWriter.accept(extra);
        Container menu = containerSupplier.createMenu(windowId, player.playerInventory(), player);
        if (menu == null) return;
        player.field_71070_bA = menu;
        if (!ClientConnection.isConnected(player)) return;
        ContainerType<?> type = menu.getType();
        if (!(type.getFactory() instanceof IContainerFactory)) throw new IllegalStateException("Menu type " + type + " was not made by IForgeContainerType.create");
        ITextComponent title = containerSupplier.func_145748_c_();
        PlayerEntity clientPlayer = Minecraft.func_71410_x().field_71439_g;
        PlayerInventory clientInventory = clientPlayer.playerInventory();
        Container clientMenu = ((IContainerFactory<?>) type.getFactory()).create(windowId, clientInventory, new PacketBuffer(extra.toBytes()));
        menu.linkClient(clientMenu);
        clientPlayer.field_71070_bA = clientMenu;
        ScreenManager.openScreenFor(type, clientMenu, clientInventory, title, menu, player);
    }
}
