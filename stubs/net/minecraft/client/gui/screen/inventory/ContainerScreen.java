// Stand-in for Minecraft's ContainerScreen: only what this mod calls; plain behaviour.
package net.minecraft.client.gui.screen.inventory;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

/** A screen over a menu: background, buttons, slot items; slot clicks go to the client menu and the server's. */
public abstract class ContainerScreen<T extends Container> extends Screen {
    protected final T field_147002_h;
    protected final PlayerInventory inventory;
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    // host: top-left corner of the image, set by init
    protected int leftPos, topPos;
    private Container serverMenu;
    private PlayerEntity serverPlayer;

    public ContainerScreen(T menu, PlayerInventory inv, ITextComponent title) {
        super(title);
        this.field_147002_h = menu;
        this.inventory = inv;
    }

    @Override
    protected void func_231160_c_() {
        super.func_231160_c_();
        leftPos = (field_230708_k_ - field_146999_f) / 2;
        topPos = (field_230709_l_ - field_147000_g) / 2;
    }

    public int getXSize() { return field_146999_f; }

    public int getYSize() { return field_147000_g; }

    /** renderBg */
    protected abstract void func_230450_a_(MatrixStack ms, float partialTicks, int mouseX, int mouseY);

    /** render: background, buttons, the title, then the item in each slot */
    @Override
    public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
        func_230450_a_(ms, partialTicks, mouseX, mouseY);
        super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
        String t = title == null ? "" : title.plainText();
        record(ms, "text", t, null, leftPos + 8, topPos + 6, field_230712_o_.textWidth(t), 9, 0x404040, "label");
        for (Slot s : field_147002_h.slotList())
            if (s.func_75216_d()) {
                ItemStack st = s.getItem();
                record(ms, "item", String.valueOf(st.func_77973_b().getRegistryName()), null, leftPos + s.slotX(), topPos + s.slotY(),
                    16, 16, 0xFFFFFF, "count=" + st.func_190916_E() + " slot=" + s.slotIndex());
            }
    }

    /** renderTooltip: the name of the item under the mouse */
    protected void func_230459_a_(MatrixStack ms, int mouseX, int mouseY) {
        Slot s = slotAt(mouseX, mouseY);
        if (s != null && s.func_75216_d())
            record(ms, "tooltip", String.valueOf(s.getItem().func_77973_b().getRegistryName()), null, mouseX, mouseY, 0, 0, 0xFFFFFF, null);
    }

    /** slotClicked: the click goes to the client menu, then to the server twin's menu */
    protected void func_184098_a(Slot slot, int slotId, int mouseButton, ClickType type) {
        if (slot != null) slotId = slot.slotIndex();
        field_147002_h.clickSlot(slotId, mouseButton, type, field_230706_i_.field_71439_g);
        if (serverMenu != null) serverMenu.clickSlot(slotId, mouseButton, type, serverPlayer);
    }

    // host: the server menu and player that mirror this screen's clicks (one JVM)
    public void linkServer(Container menu, PlayerEntity player) { serverMenu = menu; serverPlayer = player; }

    // host: click the menu slot with that id (-999: outside the window) as a run would
    public void clickSlot(int slotId, int mouseButton, ClickType type) {
        Slot s = slotId >= 0 && slotId < field_147002_h.slotList().size() ? field_147002_h.slotList().get(slotId) : null;
        func_184098_a(s, slotId, mouseButton, type);
    }

    // host: the slot under (x, y), or null
    public Slot slotAt(double x, double y) {
        for (Slot s : field_147002_h.slotList()) {
            double sx = leftPos + s.slotX(), sy = topPos + s.slotY();
            if (x >= sx - 1 && x < sx + 17 && y >= sy - 1 && y < sy + 17) return s;
        }
        return null;
    }

    // host: a left click at (x, y): a widget under it takes it, else the slot under it is picked up
    @Override
    public boolean clickAt(double x, double y) {
        if (super.clickAt(x, y)) return true;
        Slot s = slotAt(x, y);
        if (s == null) return false;
        func_184098_a(s, s.slotIndex(), 0, ClickType.PICKUP);
        return true;
    }
}
