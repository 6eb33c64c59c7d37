/*
 * Network message naming a player by UUID together with an int count. toBytes writes the UUID and
 * then the count, and the buffer constructor reads them in that order. When the message is
 * received on the client, queued work looks up that player in the client level. If the player's
 * main-hand item is a BaseWand, it calls that item's func_77615_a with the stack, the level, the
 * player and the count.
 */
package com.syrizo.MagicWand.network.pack;

import com.syrizo.MagicWand.MWmain;
import com.syrizo.MagicWand.wand.BaseWand;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.network.NetworkEvent;

public class ReleaseUsingPack {
    private UUID playerUUID;
    private int count;

    public ReleaseUsingPack(PacketBuffer buffer) {
        this.playerUUID =  buffer.func_179253_g();
        this.count=buffer.readInt();
    }

    public ReleaseUsingPack(UUID player,int count) {
        this.playerUUID = player;
        this.count=count;
    }

    public void toBytes(final PacketBuffer buf) {
        buf.func_179252_a(playerUUID);
        buf.writeInt(count);
    }

    public void handler(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            if(ctx.get().getDirection().getReceptionSide()== LogicalSide.CLIENT) {//只在客户端运行
                World level = MWmain.PROXY.getLevel();//客户端
                PlayerEntity playerEntity=level.func_217371_b(playerUUID);
                // A UUID with no matching player in the client level is dropped silently.
                if(playerEntity!=null) {
                    if (level.func_201670_d()) {

                        ItemStack wand = playerEntity.func_184586_b(Hand.MAIN_HAND);
                        if (wand.func_77973_b() instanceof BaseWand) {

                                    wand.func_77973_b().func_77615_a(wand, level, playerEntity,count);


                        }
                    }
                }
            }
        });
        // Set right away, even when the queued work later does nothing, such as when the message
        // is received on the server.
        ctx.get().setPacketHandled(true);
    }
}
