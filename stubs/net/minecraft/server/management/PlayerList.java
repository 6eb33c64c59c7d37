// Stand-in for Minecraft's PlayerList: only what this mod calls; plain behaviour.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.ServerPlayerEntity;

/** The players on the server. */
public class PlayerList {
    private final List<ServerPlayerEntity> players = new ArrayList<>();

    // host: the players now on the server (the live list; the host adds and removes them)
    public List<ServerPlayerEntity> players() { return players; }
}
