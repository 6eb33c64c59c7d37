/*
 * Draws the wand crafting screen for a CraftContainer and turns its button presses into wand edits
 * sent to the server. Each frame the background lists the wand's valid magics in 22-pixel rows,
 * records per row whether that magic is cool, and shows or hides six rows of up, down and remove
 * buttons to match. Add moves the magic of a SealMagicCrystalStone into the wand, while remove
 * makes a new stone from a listed magic. Each edit calls a BaseWand helper on the local stacks,
 * then sends each changed stack in an ItemChangePack with the container's bp and index 0 for the
 * wand or 1 for the stone.
 */
package com.syrizo.MagicWand.block.gui.craft;

import com.syrizo.MagicWand.MagicRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.SealMagicCrystalStone;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.network.Network;
import com.syrizo.MagicWand.network.pack.ItemChangePack;
import com.syrizo.MagicWand.wand.BaseWand;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.registries.ForgeRegistry;

public class CraftGUI extends ContainerScreen<CraftContainer> {

    ResourceLocation TEXTURE = new ResourceLocation("tlot_magic_wand", "textures/gui/magic_craft.png");

    ResourceLocation PROCESS = new ResourceLocation("tlot_magic_wand", "textures/gui/magic_craft_bar.png");

    /**
     * Per-row buttons are appended in row order by initButtons, so list position i is row i;
     * enableButton and the draw code look them up by that position.
     */
    private List<Button> upButton = new ArrayList<>();

    private List<Button> downButton = new ArrayList<>();

    private List<Button> removeButton = new ArrayList<>();

    /**
     * Filled while drawing, true when the magic listed in that row is cool; only the first six
     * entries are read for the remove buttons.
     */
    private boolean[] enableB = { true, true, true, true, true, true, true, true, true, true };

    private Button addButton;

    /**
     * The magic list draws every valid magic, but buttons exist only for these six rows.
     */
    private final int buttonLines = 6;
    
    private final int textureWidth = 378;
    private final int textureHeight = 165;

    public CraftGUI(CraftContainer pMenu, PlayerInventory pPlayerInventory, ITextComponent pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.field_146999_f = 378;
        this.field_147000_g = 165;
    }

    @Override
    protected void func_184098_a(Slot slot, int slotId, int mouseButton, ClickType clickType) {
         super.func_184098_a(slot, slotId, mouseButton, clickType);
    }

    @Override
    protected void func_231160_c_() {
        super.func_231160_c_();
        int left = (this.field_230708_k_ - this.getXSize()) / 2;
        int top = (this.field_230709_l_ - this.getYSize()) / 2;
        // Emptied first because initButtons only appends; a second call would otherwise leave
        // position i holding an older button.
        this.upButton.clear();
        this.downButton.clear();
        this.removeButton.clear();
        this.addButton = new Button(left + 65, top + 60, 40, 20, new StringTextComponent(I18n.func_135052_a("gui.craft.add", new Object[0])), (button)->addButtonFunc());
        this.func_230480_a_(addButton);
        int xStart = left + 308;
        int yStart = top + 8;
        int len = 22;
        // Rows start 8 pixels below the top and step 22, giving top+8, 30, 52, 74, 96 and 118, the
        // same spacing as the magic list drawn at left+182.
        for (int v = 0; v < buttonLines; v++) {
            this.initButtons(v, xStart, yStart);
            yStart += len;
        }
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        func_230446_a_(matrixStack);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        func_230459_a_(matrixStack, mouseX, mouseY);
    }

    @Override
    protected void func_230450_a_(MatrixStack pMatrixStack, float pPartialTicks, int pX, int pY) {
        this.func_230446_a_(pMatrixStack);
        this.field_230706_i_.func_110434_K().func_110577_a(TEXTURE);
        int left = (this.field_230708_k_ - this.getXSize()) / 2;
        int top = (this.field_230709_l_ - this.getYSize()) / 2;
        this.func_238463_a_(pMatrixStack, left, top, 0.0f, 0.0f, this.getXSize(), this.getYSize(), textureWidth, textureHeight);

        // list the magics stored in the wand
        if ((this.field_147002_h).getWand() != null) {
            int xStart = left + 182;
            int yStart = top + 8;
            int len = 22;
            ItemStack wand = (this.field_147002_h).getWand();
            BaseWand baseWand = (BaseWand) (this.field_147002_h).getWand().func_77973_b();
            int maxSize = baseWand.getMagicSize(wand);
            int[] magicIdList = BaseWand.getMagicIdList(wand);
            int magicNum = 0;
            // A slot with a negative id or one the registry doesn't resolve is skipped without
            // taking a row, so row n is the nth valid magic, not slot n; removeButtonFunc repeats
            // the same skips to map a row back to its slot.
            for (int magicSlot = 0; magicSlot < maxSize; magicSlot++) {
                if (magicIdList[magicSlot] < 0 || ((ForgeRegistry) MagicRegistry.MAGIC).getValue(magicIdList[magicSlot]) == null) {
                    continue;
                }
                if (BaseWand.isMagicIndexCool(wand, magicSlot, Minecraft.func_71410_x().field_71441_e)) {
                    this.enableB[magicNum] = true;
                }
                else {
                    this.enableB[magicNum] = false;
                }
                this.printMagicInfo(pMatrixStack, magicIdList[magicSlot], xStart, yStart);
                magicNum += 1;
                yStart += len;
            }
            // show the buttons of the listed magics and hide the rest
            enableButton(magicNum);
        }
        else {
            enableButton(0);
        }
        // While container slot 1 holds a stack, field_230693_o_ is cleared on every remove button;
        // removeButtonFunc sends its new stone with index 1. Otherwise it is set only on rows
        // whose magic is cool.
        if ((this.field_147002_h).func_75139_a(1).func_75216_d()) {
            for (Button b : removeButton) {
                b.field_230693_o_ = false;
            } 
        }
        else {
            int k = 0;
            for (Button b : removeButton) {
                if (k < buttonLines && this.enableB[k]) {
                    b.field_230693_o_ = true;
                }
                else {
                    b.field_230693_o_ = false;
                }
                k += 1;
            } 
        }

        this.field_230706_i_.func_110434_K().func_110577_a(PROCESS);
        // The charging number out of 150 sets the bar height; for example 75 gives 0.5, which is
        // 10 of 20 pixels. Without a lapis stack the bar is drawn full.
        double progress = ((double)this.field_147002_h.getChargingNumber().func_221476_a(0)) * 1.0 / 150.0;
        
        if (this.field_147002_h.getLapis() == null) {
            progress = 1.0;
        }

        // The bar sheet is 8 by 20, so the computed height alone decides how much is shown.
        this.func_238463_a_(pMatrixStack, left + 29, top + 49, 0.0F, 0.0F, 8, (int) (progress * 20), 8, 20);
    }

    /**
     * Sets field_230694_p_ on the first num rows, capped at six, and clears it on the rest; 8
     * listed magics set all six rows, while 2 set only rows 0 and 1.
     */
    private void enableButton(int num) {
        int count = num;
        if (count > buttonLines)
            count = buttonLines;
        for (int i = 0; i < count; ++i) {
            this.upButton.get(i).field_230694_p_ = true;
            this.downButton.get(i).field_230694_p_ = true;
            this.removeButton.get(i).field_230694_p_ = true;
        }
        for (int i = count; i < buttonLines; ++i) {
            this.upButton.get(i).field_230694_p_ = false;
            this.downButton.get(i).field_230694_p_ = false;
            this.removeButton.get(i).field_230694_p_ = false;
        }
    }

    /**
     * Looks magicIndex up in the registry and draws its icon at 20 by 20 at (x, y). Its name goes
     * 20 pixels right and 5 down, coloured by its level through AttributeHelper.
     */
    private void printMagicInfo(MatrixStack matrixStack, int magicIndex, int x, int y) {
        BaseMagic magic = (BaseMagic) ((ForgeRegistry) MagicRegistry.MAGIC).getValue(magicIndex);
        this.field_230706_i_.func_110434_K().func_110577_a(magic.getIcon());

        int width = 20;
        int height = 20;
        
        this.func_238463_a_(matrixStack, x, y, 0.0f, 0.0f, width, height, width, height);
        
        int level = magic.getMagicLevel();
        int color = AttributeHelper.getMagicColor(level);
        this.func_238476_c_(matrixStack, this.field_230712_o_, magic.getI18NName(), x + 20, y + 5, color);
    }

    /**
     * One row holds three 20-pixel buttons at x, x+21 and x+42; each callback captures the row
     * index, not a wand slot.
     */
    private void initButtons(int index, int x, int y) {
        int size = 20;
        Button up = new Button(x, y, size, size, new StringTextComponent("+"), (button)->this.upButtonFunc(index));
        Button down = new Button(x + 21, y, size, size, new StringTextComponent("-"), (button)->this.downButtonFunc(index));
        Button remove = new Button(x + 42, y, size, size, new StringTextComponent("x"), (button)->this.removeButtonFunc(index));
        this.upButton.add(up);
        this.downButton.add(down);
        this.removeButton.add(remove);
        this.func_230480_a_(up);
        this.func_230480_a_(down);
        this.func_230480_a_(remove);
    }

    /**
     * Does nothing unless both stacks exist, hold a BaseWand and a SealMagicCrystalStone, and the
     * stone yields a magic; only when addMagic succeeds are the stacks changed and sent.
     */
    private void addButtonFunc() {
        ItemStack wand = (this.field_147002_h).getWand();
        ItemStack stone = (this.field_147002_h).getStone();
        if (wand == null || stone == null)
            return;
        if (!(wand.func_77973_b() instanceof BaseWand) || !(stone.func_77973_b() instanceof SealMagicCrystalStone))
            return;
        BaseMagic magic = SealMagicCrystalStone.getMagic(stone);
        if (magic == null)
            return;
        if (BaseWand.addMagic(wand, magic)) {
            (this.field_147002_h).getStone().func_190920_e(0);
            Network.INSTANCE.sendToServer(new ItemChangePack((this.field_147002_h).bp, wand, 0));
            Network.INSTANCE.sendToServer(new ItemChangePack((this.field_147002_h).bp, stone, 1));
            return;
        }
    }

    /**
     * Passes the row index straight to moveMagic with true, then sends the wand with index 0;
     * downButtonFunc does the same with false.
     */
    private void upButtonFunc(int index) {
        ItemStack wand = (this.field_147002_h).getWand();
        BaseWand.moveMagic(wand, index, true);
        Network.INSTANCE.sendToServer(new ItemChangePack((this.field_147002_h).bp, wand, 0));
    }

    private void downButtonFunc(int index) {
        ItemStack wand = (this.field_147002_h).getWand();
        BaseWand.moveMagic(wand, index, false);
        Network.INSTANCE.sendToServer(new ItemChangePack((this.field_147002_h).bp, wand, 0));
    }

    /**
     * Walks the slots with the drawing loop's skips to find the slot shown in row index. A magic
     * that isn't cool stays in place; otherwise a stone is made for it, it is removed from that
     * slot, and the wand and stone are sent. With fewer valid magics than index, nothing happens.
     */
    private void removeButtonFunc(int index) {
        ItemStack wand = (this.field_147002_h).getWand();
        BaseWand baseWand = (BaseWand) (this.field_147002_h).getWand().func_77973_b();
        int maxSize = baseWand.getMagicSize(wand);
        int[] magicIdList = BaseWand.getMagicIdList(wand);
        int magicNum = 0;
        for (int magicSlot = 0; magicSlot < maxSize; magicSlot++) {
            if (magicIdList[magicSlot] < 0 || ((ForgeRegistry) MagicRegistry.MAGIC).getValue(magicIdList[magicSlot]) == null) {
                continue;
            }
            if (magicNum == index) {
                if (!BaseWand.isMagicIndexCool(wand, magicSlot, Minecraft.func_71410_x().field_71441_e))
                    return;
                BaseMagic magic = (BaseMagic) ((ForgeRegistry) MagicRegistry.MAGIC).getValue(magicIdList[magicSlot]);
                ItemStack stone = SealMagicCrystalStone.createForMagic(magic);
                BaseWand.removeMagicByIndex(wand, magicSlot);
                Network.INSTANCE.sendToServer(new ItemChangePack((this.field_147002_h).bp, wand, 0));
                Network.INSTANCE.sendToServer(new ItemChangePack((this.field_147002_h).bp, stone, 1));
                break;
            }
            magicNum += 1;
        }
    }
}
