/*
 * Builds one MerchantOffer per call for a given trade level. Index 0 sells a seal crystal stone
 * holding a random magic, and any other index sells an item picked at random from a low or high
 * pool. Both are priced by level. The pools and the Random are static state shared by all calls
 * and filled once when the class loads.
 */
package com.syrizo.MagicWand.entity.master;

import com.syrizo.MagicWand.ItemRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.SealMagicCrystalStone;
import com.syrizo.MagicWand.magic.loot.RandomMagic;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.MerchantOffer;
import net.minecraft.util.IItemProvider;

public class MasterTradeList {

	private static class Cell{
		public final IItemProvider item;
		public final int num;

		public Cell(IItemProvider item,int num){
			this.item = item;
			this.num= num;
		}

		public IItemProvider getItem(){
			return this.item;
		}

		public int getNum(){
			return this.num;
		}
	}

	private static List<Cell> lowList;
	private static List<Cell> highList;
	private static final Random r;

	public static MerchantOffer getOfferByLv(int lv,int index){
		MerchantOffer offer;
		if(index==0){
			BaseMagic magic;
			// lv 2 or below shares one tier, 3 and 4 each get their own, and 5 or above falls to
			// the last branch.
			if(lv<=2)magic = RandomMagic.getRandomMagic(2,1);
			else if(lv==3)magic = RandomMagic.getRandomMagic(3,1);
			else if(lv==4)magic = RandomMagic.getRandomMagic(3,2);
			else magic = RandomMagic.getRandomMagic(4,3);
			ItemStack stone = new ItemStack((IItemProvider) ItemRegistry.sealMagicCrystalStone.get());
			SealMagicCrystalStone.addMagic(stone,magic);
			// Price and xp grow with level: at lv 3 the stone costs 25 and gives 5*9+5 = 50 xp,
			// for 3 uses.
			offer = new MerchantOffer(new ItemStack(Items.field_151043_k,lv*10-5),stone
					,3,lv*lv*5+5,0.2F);
		}else {
			List<Cell> list = lowList;
			// Levels up to 3 draw from the five low cells, and higher levels draw from the three
			// high cells.
			if(lv>3){
				list = highList;
			}
			int idx = r.nextInt(10000)%list.size();
			Cell c = list.get(idx);
			// At lv 2 this offer costs 15 and gives 15 xp, for 20 uses.
			offer =  new MerchantOffer(new ItemStack(Items.field_151166_bC,lv*10-5)
					,new ItemStack(c.getItem(),c.getNum()),20,10*lv-5,0.2F);
		}
		return offer;
	}

	static {
		lowList = new ArrayList<>();
		highList = new ArrayList<>();
		r = new Random();

		lowList.add(new Cell(Items.field_196128_bn,32));
		lowList.add(new Cell(Items.field_151122_aG,1));
		highList.add(new Cell(Items.field_221654_ao,16));
		// get() is called on registry entries during class loading, so those entries must already
		// be registered when this class is first used.
		highList.add(new Cell((IItemProvider) ItemRegistry.smallWand.get(),1));
		lowList.add(new Cell((IItemProvider) ItemRegistry.fireWand.get(),1));
		lowList.add(new Cell((IItemProvider) ItemRegistry.iceWand.get(),1));
		lowList.add(new Cell((IItemProvider) ItemRegistry.thunderWand.get(),1));
		highList.add(new Cell((IItemProvider) ItemRegistry.heavyWand.get(),1));

	}
}
