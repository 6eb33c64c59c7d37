/*
 * Runs a three-slot table whose slots are a wand (0), a stone (1) and the consumed item (2), each
 * also settable through setWand, setStone and setLapis. Its tick repeats the charging table's
 * repair cycle against slots 0 and 2, sharing chargingNumber with each CraftContainer from
 * createMenu. When the world's func_201670_d check holds and repair is possible, it also emits
 * particles from every SingleArray of HandArrays.energyLv3 and from three traced sources whose
 * particles drift toward a point 0.8 above the block's base. Besides saving slots under item0 to
 * item2, it writes them into the tag from func_189517_E_ and reads them back in handleUpdateTag,
 * so that copy of the entity sees the slots canCharging inspects.
 */
package com.syrizo.MagicWand.block.tileEntity;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.TileEntityRegistry;
import com.syrizo.MagicWand.block.gui.charging.ChargingNumber;
import com.syrizo.MagicWand.block.gui.craft.CraftContainer;
import com.syrizo.MagicWand.magic.magicarray.CompoundArray;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.wand.BaseWand;

import javax.annotation.Nullable;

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
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class MagicCraftTableTileEntity extends TileEntity implements ITickableTileEntity, INamedContainerProvider {
    /**
     * Slot 1, the stone, plays no part in canCharging or Charging; only slots 0 and 2 drive the
     * repair cycle.
     */
    private static final int inventorySize=3;
    public static final int ChargingTick=150;
    private Inventory inventory=new Inventory(inventorySize);
    private ChargingNumber chargingNumber=new ChargingNumber();

    /**
     * Static, so one instance serves every table; its sub-arrays are printed one by one in the
     * tick.
     */
    private static final CompoundArray array= HandArrays.energyLv3;

    /**
     * pa1, pa2 and pa3 are built alike and differ only in the second argument of their trace, 0,
     * 20 and 40; each tick getPos on each gives the start point of one printPar particle.
     */
    private static final SingleArray pa1=new SingleArray(new CircleXZArray(3,0, 0.1), 20).setRotateSpeedY(1).setTrace(new CircleXZArray(60, 0, 0.5));
    private static final SingleArray pa2=new SingleArray(new CircleXZArray(3,0, 0.1), 20).setRotateSpeedY(1).setTrace(new CircleXZArray(60, 20, 0.5));
    private static final SingleArray pa3=new SingleArray(new CircleXZArray(3,0, 0.1), 20).setRotateSpeedY(1).setTrace(new CircleXZArray(60, 40, 0.5));

    public MagicCraftTableTileEntity() {
        super(TileEntityRegistry.magicCraftTableTileEntity.get());
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT compound) {
        for(int i=0;i<inventorySize;i++) {
            String name = "item"+i;
            inventory.func_70299_a(i,ItemStack.func_199557_a(compound.func_74775_l(name)));
        }
        super.func_230337_a_(state, compound);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        for(int i=0;i<inventorySize;i++) {
            ItemStack itemStack=inventory.func_70301_a(i).func_77946_l();
            String name="item"+i;
            compound.func_218657_a(name,itemStack.serializeNBT());
        }
        return super.func_189515_b(compound);
    }

    @Override
    public CompoundNBT func_189517_E_() {
        // Starts from the superclass tag and adds item0 to item2 in the same form func_189515_b
        // saves them.
        CompoundNBT compoundNBT=super.func_189517_E_();
        for (int i = 0;i < inventorySize;i++) {
            ItemStack itemStack = inventory.func_70301_a(i).func_77946_l();
            String name = "item" + i;
            compoundNBT.func_218657_a(name, itemStack.serializeNBT());
        }
        return compoundNBT;
    }

    @Override
    public void handleUpdateTag(BlockState state, CompoundNBT tag) {
        // Only the three item keys are read here; the tag is not passed on to the superclass.
        for(int i=0;i<inventorySize;i++) {
            String name = "item"+i;
            inventory.func_70299_a(i,ItemStack.func_199557_a(tag.func_74775_l(name)));
        }
    }

    //GUI中显示的文本名称
    @Override
    public ITextComponent func_145748_c_() {
        return new TranslationTextComponent("tlot_magic_wand.gui.craft");
    }

    //创建menu
    @Nullable
    @Override
    public Container createMenu(int sycID, PlayerInventory inventory, PlayerEntity player) {
        return new CraftContainer(sycID,inventory,this.func_174877_v(),chargingNumber);
    }

    @Override
    public void func_73660_a() {
        // Same counter cycle as the charging table: reset to 0 on any failed check, one Charging
        // call after reaching ChargingTick.
        int n=chargingNumber.func_221476_a(1);
        if(this.canCharging()) {
            if (n>=0&&n<ChargingTick) {
                chargingNumber.func_221477_a(0,n+1);
            } else if (n>=ChargingTick) {
                chargingNumber.func_221477_a(0,0);
                this.Charging();
            }
        } else {
            chargingNumber.func_221477_a(0,0);
        }
        // Particle work follows the counter update and runs only under the world's func_201670_d
        // check while repair is possible.
        if(field_145850_b.func_201670_d() && this.canCharging()) {
            ItemStack itemStack=this.getInventory().func_70301_a(0);
            if(!(itemStack.func_77973_b() instanceof BaseWand)) {
                return;
            }
            BlockPos bp=this.func_174877_v();
            // Effects centre 0.5 into the block horizontally and 0.8 above its base, facing
            // straight up.
            Vector3d pos=new Vector3d(bp.func_177958_n()+0.5,bp.func_177956_o()+0.8,bp.func_177952_p()+0.5);
            Vector3d look=new Vector3d(0,1,0);
            int size=array.getSize();
            // World time is cast to int and given to every array, so all particle positions in one
            // tick share one value.
            int wTick=(int)field_145850_b.func_82737_E();
            for(int i=0;i<size;i++) {
                SingleArray arr=array.getSingleArray(i);
                // Each sub-array prints magicOnceParticle with the same tick, pos and look, plus
                // the fixed false and Vector3d.field_186680_a arguments.
                arr.print(wTick,pos,look,field_145850_b, ParticleRegistry.magicOnceParticle.get(),false,Vector3d.field_186680_a);
            }
            printPar(wTick,pos,look,pa1.getPos(wTick,pos,look));
            printPar(wTick,pos,look,pa2.getPos(wTick,pos,look));
            printPar(wTick,pos,look,pa3.getPos(wTick,pos,look));
        }
    }

    //在v处生成一个朝pos方向移动的粒子
    private void printPar(int tick,Vector3d pos,Vector3d look,Vector3d v) {
        // Velocity is the direction from v to pos scaled to length sph: a point 2 below pos gives
        // direction (0, 1, 0) and velocity (0, 0.1, 0), so speed stays 0.1 whatever the distance.
        double sph=0.1;
        Vector3d sp1=pos.func_178788_d(v).func_72432_b().func_216372_d(sph,sph,sph);
        field_145850_b.func_195594_a(ParticleTypes.field_197623_p, v.field_72450_a, v.field_72448_b, v.field_72449_c, sp1.field_72450_a,sp1.field_72448_b,sp1.field_72449_c);
    }

    /**
     * Each setter replaces its slot outright; the previous stack is neither returned nor dropped.
     */
    public void setWand(ItemStack wand) {
        inventory.func_70299_a(0,wand);
    }

    public void setStone(ItemStack stone) {
        inventory.func_70299_a(1,stone);
    }

    public void setLapis(ItemStack lapis) {
        inventory.func_70299_a(2,lapis);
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
        // Same as the charging table's drops, here over three slots; skipped when field_72995_K is
        // set.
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

    //判断进度条是否前进
    public boolean canCharging() {
        Inventory inv=this.getInventory();
        // Mirrors the charging table's test with the wand in slot 0 and the consumed item in slot
        // 2; slot 1 is not checked.
        if(inv.func_70301_a(0).func_190926_b()==false && inv.func_70301_a(2).func_190926_b()==false && inv.func_70301_a(2).func_77973_b().getRegistryName().equals(Items.field_196128_bn.getRegistryName()) && inv.func_70301_a(0).func_77973_b() instanceof BaseWand && inv.func_70301_a(0).func_77952_i()>0) {
            return true;
        }
        return false;
    }

    //耐久值更改
    public void Charging() {
        Inventory inv=this.getInventory();
        if(inv.func_70301_a(0).func_190926_b()==false && inv.func_70301_a(2).func_190926_b()==false && inv.func_70301_a(2).func_77973_b().getRegistryName().equals(Items.field_196128_bn.getRegistryName()) && inv.func_70301_a(0).func_77973_b() instanceof BaseWand) {
            ItemStack ore=inv.func_70301_a(2);
            ItemStack wand=inv.func_70301_a(0);
            if(wand.func_77952_i()<=0) return;
            int num=ore.func_190916_E();
            int damage=wand.func_77952_i();
            // 50 damage per item, rounded up: damage 49 needs 1, damage 51 needs 2.
            int need=(int)Math.ceil(damage*1.0/50);
            // At most 10 items per call: 12 items on damage 300 give need 6, so 6 are spent,
            // leaving 6 items and damage 0.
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
                // With under 10 items, 4 items against need 6 spend all 4 and cut damage by 200.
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
}
