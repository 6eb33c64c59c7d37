// Stand-in for Minecraft's MainWindow: only what this mod calls; plain behaviour.
package net.minecraft.client;

/** No real window: just the GUI-scaled size screens and the HUD lay out against. */
public class MainWindow {
    private int width, height;

    public MainWindow(int guiScaledWidth, int guiScaledHeight) { setGuiScaledSize(guiScaledWidth, guiScaledHeight); }

    /** getGuiScaledWidth */
    public int func_198107_o() { return width; }

    /** getGuiScaledHeight */
    public int func_198087_p() { return height; }

    // host: change the GUI-scaled size
    public void setGuiScaledSize(int w, int h) { width = w; height = h; }
}
