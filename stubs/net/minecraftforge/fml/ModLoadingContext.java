// Stand-in for Forge's ModLoadingContext: only what this mod calls; plain behaviour.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

/** What the mod being constructed can reach: its id and its configs. */
public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private String activeModId;
    private final List<ModConfig> configs = new ArrayList<>();

    public static ModLoadingContext get() { return INSTANCE; }

    /** Remembers the spec; the loader loads the COMMON ones after registration, before common setup. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        if (activeModId == null) throw new IllegalStateException("registerConfig outside mod loading");
        configs.add(new ModConfig(type, spec, activeModId));
    }

    // host: the id of the mod being loaded.
    public String getActiveNamespace() { return activeModId; }
    void setActiveModId(String modId) { activeModId = modId; }
    // host: every config registered so far.
    public List<ModConfig> configs() { return Collections.unmodifiableList(configs); }
}
