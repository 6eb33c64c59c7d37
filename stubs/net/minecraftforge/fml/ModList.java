// Stand-in for Forge's ModList: only what this mod calls; plain behaviour.
package net.minecraftforge.fml;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> modIds = new LinkedHashSet<>();

    public static ModList get() { return INSTANCE; }

    /** Whether a mod with this id is present in the game. */
    public boolean isLoaded(String modId) { return modIds.contains(modId); }

    // host: the loader names the mods present.
    void addMod(String modId) { modIds.add(modId); }
    // host: the ids present.
    public Set<String> modIds() { return Collections.unmodifiableSet(modIds); }
}
