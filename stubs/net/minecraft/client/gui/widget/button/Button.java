// Stand-in for Minecraft's Button: only what this mod calls; plain behaviour.
package net.minecraft.client.gui.widget.button;

import net.minecraft.util.text.ITextComponent;

public class Button extends AbstractButton {
    private final IPressable onPress;

    public Button(int x, int y, int width, int height, ITextComponent message, IPressable onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    // host: press as a click would: only a visible, active button runs its action
    @Override
    public void press() {
        if (field_230694_p_ && field_230693_o_) onPress.onPress(this);
    }

    public interface IPressable { void onPress(Button button); }
}
