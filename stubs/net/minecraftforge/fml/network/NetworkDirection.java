// Stand-in for Forge's NetworkDirection: what the mod's network code uses; plain behaviour.
package net.minecraftforge.fml.network;

import net.minecraftforge.fml.LogicalSide;

public enum NetworkDirection {
    PLAY_TO_SERVER(LogicalSide.SERVER),
    PLAY_TO_CLIENT(LogicalSide.CLIENT);

    private final LogicalSide to;

    NetworkDirection(LogicalSide to) { this.to = to; }

    public LogicalSide getReceptionSide() { return to; }
}
