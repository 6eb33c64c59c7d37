/*
 * Turns an item into a carrier for one spell, which is stored as the spell's integer id in the
 * stack's NBT tag and resolved back through the numeric ids of the Forge magic registry.
 * createForMagic and addMagic write the id, and getMagic reads it. The glint, the texture choice
 * and the tooltip all work from the spell found this way. The creative tab gets one stack per
 * entry in each list of MagicRegistry.MAGIC_LIST.
 */
package com.syrizo.MagicWand.magic;

import com.syrizo.MagicWand.ItemRegistry;
import com.syrizo.MagicWand.MagicRegistry;
import com.syrizo.MagicWand.Utils;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistry;

public class SealMagicCrystalStone extends Item {
    public static final String MAGIC_ID="magic_id";
    public SealMagicCrystalStone() {
        // Placed in the mod's magic tab, with a maximum stack size of one.
        super(new Properties().func_200916_a(Utils.MAGIC_TAB).func_200917_a(1));
    }

    @Override
    public boolean func_77636_d(ItemStack stack) {
        if (stack.func_77973_b() instanceof SealMagicCrystalStone){
            if (getMagic(stack)!=null && getMagic(stack).getMagicLevel()>=2){
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the level to a texture variant: up to 2 gives 1, levels 3 to 5 map to themselves, and 6
     * or above gives 6; a stack without a spell also gives 1, so 2 is never returned.
     */
    public static int getTextureType(ItemStack stack){
        if (stack.func_77973_b() instanceof SealMagicCrystalStone){
            if (getMagic(stack)!=null){
                int magicLevel=getMagic(stack).getMagicLevel();
                if (magicLevel<=2){
                    return 1;
                }
                else if (magicLevel==3){
                    return 3;
                }
                else if (magicLevel==4){
                    return 4;
                }
                else if (magicLevel==5){
                    return 5;
                }
                else {
                    return 6;
                }

            }
        }
        return 1;
    }

    @Override
    public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
        if (func_194125_a(group)){
            for (List<BaseMagic> list: MagicRegistry.MAGIC_LIST){
                for (BaseMagic magic:list){
                    items.add(createForMagic(magic));
                }
            }
        }
    }

    public static ItemStack createForMagic(BaseMagic magic){
        ItemStack itemstack = new ItemStack(ItemRegistry.sealMagicCrystalStone.get());
        addMagic(itemstack, magic);
        return itemstack;
    }

    public static ItemStack addMagic(ItemStack stack, BaseMagic magic){
        if (magic!=null){
            // Writes the registry's numeric id rather than the name; a null spell writes 0.
            stack.func_196082_o().func_74768_a(MAGIC_ID,((ForgeRegistry)MagicRegistry.MAGIC).getID(magic));
        }
        else {
            stack.func_196082_o().func_74768_a(MAGIC_ID,0);
        }
        return stack;
    }

    public static BaseMagic getMagic(ItemStack stack){
        if (stack.func_77973_b() instanceof SealMagicCrystalStone){
            // A missing tag reads as 0, the same value addMagic writes for a null spell.
            int id=stack.func_196082_o().func_74762_e(MAGIC_ID);
            return ((ForgeRegistry<BaseMagic>)MagicRegistry.MAGIC).getValue(id);
        }
        return null;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World level, List<ITextComponent> tooltip, ITooltipFlag tooltipFlag) {
        // Drops any lines already in the tooltip before the spell's own lines are added and the
        // super call runs.
        tooltip.clear();
        BaseMagic magic=getMagic(stack);
        if (magic==null){
            // Falls back to the registry entry named test_magic when the stack has no resolvable
            // spell.
            magic=MagicRegistry.MAGIC.getValue(new ResourceLocation("test_magic"));
        }
        tooltip.add(new StringTextComponent(magic.getI18NName()));
        // Both stay "unknown" for use types other than ONCE and CONTINUOUS.
        String magicUseType="unknown";
        String magicMana = "unknown";
        if (magic.useType == MagicUseType.ONCE) {
            magicUseType = I18n.func_135052_a("magic_use_type.once");
            magicMana = I18n.func_135052_a("magic_mana.use")+" "+magic.getMana();
        }
        else if (magic.useType == MagicUseType.CONTINUOUS){
            magicUseType = I18n.func_135052_a("magic_use_type.continuous");
            magicMana = I18n.func_135052_a("magic_mana.use")+" "+magic.getMana() +" + "+magic.getContinuousMana()+I18n.func_135052_a("magic_mana.cuse");
        }
        // Ticks are divided by 20 to give seconds, but cooldown uses integer division (30 ticks
        // shows 1s) while use time uses float division on the next line (30 ticks shows 1.5s).
        magicMana=magicMana+"  "+ I18n.func_135052_a("magic_cool")+magic.getCoolTime()/20+"s";
        magicMana=magicMana+"  "+ I18n.func_135052_a("magic_use_time")+magic.getUseTime()/20f+"s";
        tooltip.add(new StringTextComponent(magicUseType).func_240699_a_(TextFormatting.DARK_PURPLE));
        if (magic.canShift){
            tooltip.add(new StringTextComponent(I18n.func_135052_a("magic_canshift")).func_240699_a_(TextFormatting.YELLOW));
        }
        tooltip.add(new StringTextComponent(magicMana).func_240699_a_(TextFormatting.BLUE));
        tooltip.add(new StringTextComponent(magic.getI18NDescribe()).func_240699_a_(TextFormatting.GREEN));
        super.func_77624_a(stack, level, tooltip, tooltipFlag);
    }
}
