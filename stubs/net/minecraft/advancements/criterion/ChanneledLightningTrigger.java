// Stand-in for Minecraft's ChanneledLightningTrigger: only what this mod calls; plain behaviour.
package net.minecraft.advancements.criterion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;

/** The advancement trigger for a player's lightning striking entities; the stand-in records each firing. */
public class ChanneledLightningTrigger {
    private final Map<UUID, List<List<Entity>>> fired = new HashMap<>();

    public void func_204814_a(ServerPlayerEntity player, Collection<? extends Entity> struck) {
        fired.computeIfAbsent(player.func_110124_au(), k -> new ArrayList<>()).add(new ArrayList<Entity>(struck));
    }

    // host: the entity lists each firing for this player carried, oldest first
    public List<List<Entity>> firedFor(ServerPlayerEntity player) {
        List<List<Entity>> l = fired.get(player.func_110124_au());
        return l == null ? new ArrayList<List<Entity>>() : l;
    }
}
