/*
 * Network message carrying one int that switches the active magic on the sender's wand. The buffer
 * constructor reads the field that toBytes writes. The change runs in queued work, and the packet
 * is marked handled at once.
 */
package com.syrizo.MagicWand.network.pack;

import com.syrizo.MagicWand.wand.BaseWand;

import java.util.function.Supplier;

import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class ChangeMagicPack {
    private int changeType;

    public ChangeMagicPack(PacketBuffer buffer) {
        this.changeType = buffer.readInt();
    }

    public ChangeMagicPack(int type) {
        this.changeType = type;
    }

    public void toBytes(final PacketBuffer buf) {
        buf.writeInt(this.changeType);
    }

    public void handler(Supplier<NetworkEvent.Context> ctx) {


        ctx.get().enqueueWork(() -> {

            ItemStack stack = ctx.get().getSender().func_184614_ca();
            if (stack.func_77973_b() instanceof BaseWand) {
                // Type 0 calls changeActiveMagic with true and type 1 with false. Any other value
                // leaves the wand unchanged.
                if (changeType == 0) {
                    BaseWand wand = (BaseWand) stack.func_77973_b();
                    BaseWand.changeActiveMagic(stack, true);
                } else if (changeType == 1) {
                    BaseWand wand = (BaseWand) stack.func_77973_b();
                    BaseWand.changeActiveMagic(stack, false);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
