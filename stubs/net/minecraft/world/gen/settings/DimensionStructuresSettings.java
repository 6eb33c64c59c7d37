// Stand-in for Minecraft's DimensionStructuresSettings: only what this mod calls; plain behaviour.
package net.minecraft.world.gen.settings;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.gen.feature.structure.Structure;

/** Which structures a generator places, each with its spacing (a structure missing here is not placed). */
public class DimensionStructuresSettings {
    /** The spacing each vanilla structure has by default. */
    public static Map<Structure<?>, StructureSeparationSettings> field_236191_b_ = defaults();
    // host: the vanilla defaults as the game has them before any mod changes field_236191_b_ (what a new world's generator gets)
    public static final Map<Structure<?>, StructureSeparationSettings> vanillaDefaults = java.util.Collections.unmodifiableMap(defaults());
    public Map<Structure<?>, StructureSeparationSettings> field_236193_d_;

    // host: settings holding the given map (copied)
    public DimensionStructuresSettings(Map<Structure<?>, StructureSeparationSettings> structureConfig) { field_236193_d_ = new HashMap<>(structureConfig); }

    public Map<Structure<?>, StructureSeparationSettings> func_236195_a_() { return field_236193_d_; }

    private static Map<Structure<?>, StructureSeparationSettings> defaults() {
        Map<Structure<?>, StructureSeparationSettings> m = new LinkedHashMap<>();
        for (Structure<?> s : new Structure<?>[]{Structure.field_236366_b_, Structure.field_236367_c_, Structure.field_236368_d_,
                Structure.field_236369_e_, Structure.field_236370_f_, Structure.field_236375_k_, Structure.field_236381_q_})
            m.put(s, new StructureSeparationSettings(32, 8, String.valueOf(s.getRegistryName()).hashCode() & 0x7fffffff));
        return m;
    }
}
