package com.syrizo.MagicWand.network.pack;

import com.syrizo.MagicWand.block.tileEntity.MagicCraftTableTileEntity;

import java.util.function.Supplier;

import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

public class ItemChangePack {
    private ItemStack itemStack;
    private BlockPos bp;
    private int index;

    public ItemChangePack(PacketBuffer buffer) {
        itemStack = buffer.func_150791_c();
        bp = buffer.func_179259_c();
        index = buffer.readInt();
    }

    public ItemChangePack(BlockPos b,ItemStack w,int i) {
        this.itemStack = w;
        this.bp=b;
        this.index=i;
    }

    public void toBytes(PacketBuffer buf) {
        buf.writeItemStack(itemStack,false);
        buf.func_179255_a(bp);
        buf.writeInt(index);
    }

    public void handler(Supplier<NetworkEvent.Context> ctx) {


        ctx.get().enqueueWork(() -> {
            World level =ctx.get().getSender().func_71121_q();
            TileEntity tileEntity=level.func_175625_s( bp );
           if(tileEntity instanceof MagicCraftTableTileEntity)
            {

                if(index==0){
                    ((MagicCraftTableTileEntity)tileEntity).setWand(itemStack);
                }else if(index==1){
                    ((MagicCraftTableTileEntity)tileEntity).setStone(itemStack);
                }else if(index==2){
                    ((MagicCraftTableTileEntity)tileEntity).setLapis(itemStack);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
