/*
 * Holds a two-slot inventory for a block that repairs a wand's damage by using up stacks of one
 * item type. Each tick, while canCharging finds that item in slot 0 and a damaged BaseWand in slot
 * 1, a counter kept in chargingNumber advances. Once it reaches ChargingTick it resets and
 * Charging trades items for repair. The same chargingNumber object goes to every ChargingContainer
 * that createMenu builds, so open menus share it.
 */
package com.syrizo.MagicWand.block.tileEntity;

import com.syrizo.MagicWand.TileEntityRegistry;
import com.syrizo.MagicWand.block.gui.charging.ChargingContainer;
import com.syrizo.MagicWand.block.gui.charging.ChargingNumber;
import com.syrizo.MagicWand.wand.BaseWand;

import net.minecraft.block.BlockState;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class MagicChargingTableTileEntity extends TileEntity implements ITickableTileEntity, INamedContainerProvider {

    /**
     * Steps of uninterrupted progress needed before each Charging call, at one step per tick.
     */
    public static final int ChargingTick=150;
    private static final int inventorySize=2;
    /**
     * Slot 0 takes the consumed item stack and slot 1 the wand; canCharging and Charging both
     * depend on that order.
     */
    private Inventory inventory=new Inventory(inventorySize);
    private ChargingNumber chargingNumber=new ChargingNumber();

    public MagicChargingTableTileEntity() {
        super(TileEntityRegistry.magicChargingTableTileEntity.get());
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT compound) {
        // Every slot is overwritten from its item key before the superclass reads the rest of the
        // compound.
        for(int i=0;i<inventorySize;i++) {
            String name="item"+i;
            inventory.func_70299_a(i,ItemStack.func_199557_a(compound.func_74775_l(name)));
        }
        super.func_230337_a_(state, compound);
    }
    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        // Keys "item0" and "item1" are the names the load method reads back.
        for(int i=0;i<inventorySize;i++) {
            ItemStack itemStack=inventory.func_70301_a(i).func_77946_l();
            String name="item"+i;
            compound.func_218657_a(name,itemStack.serializeNBT());
        }
        return super.func_189515_b(compound);
    }

    //GUI中显示的文本名称
    @Override
    public ITextComponent func_145748_c_() {
        return new TranslationTextComponent("tlot_magic_wand.gui.charging");
    }

    //创建menu
    @Override
    public Container createMenu(int sycID, PlayerInventory inventory, PlayerEntity player) {
        return new ChargingContainer(sycID,inventory,this.func_174877_v(),chargingNumber);
    }

    @Override
    public void func_73660_a() {
        // n is read from chargingNumber; while charging is possible it grows by one per tick, and
        // at ChargingTick or more the counter is reset to 0 and one Charging call follows.
        int n=chargingNumber.func_221476_a(1);
        if(this.canCharging()) {
            if (n>=0&&n<ChargingTick) {
                chargingNumber.func_221477_a(0,n+1);
            } else if (n>=ChargingTick) {
                chargingNumber.func_221477_a(0,0);
                this.Charging();
            }
        } else {
            // Any failed check, such as taking the wand out, drops progress back to 0 instead of
            // pausing it.
            chargingNumber.func_221477_a(0,0);
        }
    }

    //判断进度条是否前进
    public boolean canCharging() {
        Inventory inv=this.getInventory();
        // True only when both slots are filled, slot 0's item has the same registry name as
        // Items.field_196128_bn, slot 1 holds a BaseWand, and that wand has damage above 0, so a
        // fully repaired wand stops the counter.
        if(inv.func_70301_a(0).func_190926_b()==false && inv.func_70301_a(1).func_190926_b()==false && inv.func_70301_a(0).func_77973_b().getRegistryName().equals(Items.field_196128_bn.getRegistryName()) && inv.func_70301_a(1).func_77973_b() instanceof BaseWand && inv.func_70301_a(1).func_77952_i()>0) {
            return true;
        }
        return false;
    }

    //耐久值更改
    public void Charging() {
        Inventory inv=this.getInventory();
        if(inv.func_70301_a(0).func_190926_b()==false && inv.func_70301_a(1).func_190926_b()==false && inv.func_70301_a(0).func_77973_b().getRegistryName().equals(Items.field_196128_bn.getRegistryName()) && inv.func_70301_a(1).func_77973_b() instanceof BaseWand) {
            ItemStack ore=inv.func_70301_a(0);
            ItemStack wand=inv.func_70301_a(1);
            // Charging repeats canCharging's slot checks but tests damage here, returning
            // unchanged at 0 or below.
            if(wand.func_77952_i()<=0) return;
            int num=ore.func_190916_E();
            int damage=wand.func_77952_i();
            // Each item repairs 50 damage, rounded up: damage 120 needs ceil(2.4) = 3 items.
            int need=(int)Math.ceil(damage*1.0/50);
            // At most 10 items, 500 damage, go per call: 20 items on damage 620 give need 13, so
            // 10 items are spent and damage falls to 120.
            if(num>=10) {
                if(need>10) {
                    num-=10;
                    wand.func_196085_b(wand.func_77952_i()-500);
                } else {
                    num-=need;
                    wand.func_196085_b(wand.func_77952_i()-50*need);
                }
                ore.func_190920_e(num);
            } else {
                // With fewer than 10 items and not enough to cover need, all are spent: 5 items on
                // damage 620 leave 0 items and damage 370.
                if(need>num) {
                    ore.func_190920_e(0);
                    wand.func_196085_b(wand.func_77952_i()-num*50);
                } else {
                    ore.func_190920_e(num-need);
                    wand.func_196085_b(wand.func_77952_i()-need*50);
                }
            }
        }
    }

    public static int getInventorySize() {
        return inventorySize;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ChargingNumber getChargingNumber() {
        return chargingNumber;
    }

    public void drops() {
        // Skipped when the world's field_72995_K flag is set; otherwise every slot, empty or not,
        // becomes an ItemEntity at the block centre and is added to the world.
        if(!this.field_145850_b.field_72995_K) {
            int size=this.getInventory().func_70297_j_();
            Inventory inventory=this.getInventory();
            BlockPos pos=this.func_174877_v();
            for(int i=0;i<size;i++) {
                ItemEntity item=new ItemEntity(this.field_145850_b, pos.func_177958_n()+0.5D, pos.func_177956_o()+0.5D, pos.func_177952_p()+0.5D,inventory.func_70301_a(i));
                this.field_145850_b.func_217376_c(item);
            }
        }
    }
}
