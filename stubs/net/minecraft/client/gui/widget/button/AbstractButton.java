// Stand-in for Minecraft's AbstractButton: only what this mod calls; plain behaviour.
package net.minecraft.client.gui.widget.button;

import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public abstract class AbstractButton extends Widget {
    public AbstractButton(int x, int y, int width, int height, ITextComponent message) { super(x, y, width, height, message); }

    // host: what pressing does
    public abstract void press();

    @Override
    public void clicked(double mx, double my) { press(); }
}
