package com.syrizo.MagicWand.network.pack;

import com.syrizo.MagicWand.block.gui.craft.CraftContainer;
import com.syrizo.MagicWand.block.tileEntity.MagicCraftTableTileEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.SealMagicCrystalStone;
import com.syrizo.MagicWand.wand.BaseWand;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.Inventory;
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
            ServerPlayerEntity player=ctx.get().getSender();
            World level =player.func_71121_q();
            TileEntity tileEntity=level.func_175625_s( bp );
            // Only the player who has this table open, within reach, changes it, and only as the
            // craft screen does.
           if(tileEntity instanceof MagicCraftTableTileEntity && player.field_71070_bA instanceof CraftContainer && ((CraftContainer)player.field_71070_bA).bp.equals(bp)
                   && player.func_70092_e(bp.func_177958_n()+0.5D,bp.func_177956_o()+0.5D,bp.func_177952_p()+0.5D)<=64.0D && isMadeFromTable((MagicCraftTableTileEntity)tileEntity))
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

    /**
     * The sent wand must be the table's wand after one step of the craft screen: taking the stone's
     * magic, which uses the stone up, giving one magic into a new stone in the empty stone slot, or
     * moving one magic up or down. The server makes that stone change itself. The other slots only
     * take what they already hold, or nothing.
     */
    private boolean isMadeFromTable(MagicCraftTableTileEntity table) {
        Inventory inventory=table.getInventory();
        ItemStack wand=inventory.func_70301_a(0);
        ItemStack stone=inventory.func_70301_a(1);
        if(index!=0) return itemStack.func_190926_b() || ItemStack.func_77989_b(itemStack,inventory.func_70301_a(index));
        if(!(wand.func_77973_b() instanceof BaseWand)) return false;
        ItemStack added=wand.func_77946_l();
        BaseMagic stoneMagic=SealMagicCrystalStone.getMagic(stone);
        if(stoneMagic!=null && BaseWand.addMagic(added,stoneMagic) && ItemStack.func_77989_b(added,itemStack)){
            stone.func_190920_e(0);
            return true;
        }
        for(int i=0;i<((BaseWand)wand.func_77973_b()).getMagicSize(wand);i++){
            ItemStack up=wand.func_77946_l();
            ItemStack down=wand.func_77946_l();
            BaseWand.moveMagic(up,i,true);
            BaseWand.moveMagic(down,i,false);
            if(ItemStack.func_77989_b(up,itemStack) || ItemStack.func_77989_b(down,itemStack)) return true;
            BaseMagic magic=stone.func_190926_b() ? BaseWand.getMagicByIndex(wand,i) : null;
            if(magic!=null){
                ItemStack removed=wand.func_77946_l();
                BaseWand.removeMagicByIndex(removed,i);
                if(ItemStack.func_77989_b(removed,itemStack)){
                    table.setStone(SealMagicCrystalStone.createForMagic(magic));
                    return true;
                }
            }
        }
        return false;
    }
}
