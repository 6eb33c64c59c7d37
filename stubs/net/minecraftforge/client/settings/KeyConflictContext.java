// Stand-in for Forge's KeyConflictContext: only what this mod calls; plain behaviour.
package net.minecraftforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext implements IKeyConflictContext {
    /** Always active. */
    UNIVERSAL { public boolean isActive() { return true; } public boolean conflicts(IKeyConflictContext o) { return true; } },
    /** Active while a screen is open. */
    GUI { public boolean isActive() { return Minecraft.func_71410_x().currentScreen() != null; } public boolean conflicts(IKeyConflictContext o) { return this == o; } },
    /** Active while no screen is open (the player is in the game). */
    IN_GAME { public boolean isActive() { return Minecraft.func_71410_x().currentScreen() == null; } public boolean conflicts(IKeyConflictContext o) { return this == o; } }
}
