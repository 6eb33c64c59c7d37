// Stand-in for Minecraft's ChunkGenerator: only what this mod calls; plain behaviour.
package net.minecraft.world.gen;

import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.settings.DimensionStructuresSettings;
import net.minecraft.world.server.ServerWorld;

/**
 * A world's generator as a data holder: its structure settings, and where its structures stand
 * (the stand-in generates no terrain; the host places structures with placeStructure).
 */
public abstract class ChunkGenerator {
    private final DimensionStructuresSettings settings;
    private final Map<Structure<?>, List<BlockPos>> structures = new HashMap<>();
    private final Set<BlockPos> located = new HashSet<>();

    // host: a generator with these structure settings
    protected ChunkGenerator(DimensionStructuresSettings settings) { this.settings = settings; }

    protected abstract Codec<? extends ChunkGenerator> func_230347_a_();

    public DimensionStructuresSettings func_235957_b_() { return settings; }

    // host: records a structure standing at pos
    public void placeStructure(Structure<?> structure, BlockPos pos) { structures.computeIfAbsent(structure, k -> new ArrayList<>()).add(pos); }

    /**
     * The nearest (on x and z) place of the structure within the radius in chunks, or null when
     * there is none or this generator's settings do not place the structure. With skipKnown, places
     * found before are passed over.
     */
    @Nullable public BlockPos func_235956_a_(ServerWorld level, Structure<?> structure, BlockPos from, int radius, boolean skipKnown) {
        if (settings.func_236195_a_().get(structure) == null) return null;
        BlockPos best = null;
        double bestD = Double.MAX_VALUE, max = radius * 16.0;
        for (BlockPos p : structures.getOrDefault(structure, new ArrayList<>())) {
            if (skipKnown && located.contains(p)) continue;
            double dx = p.func_177958_n() - from.func_177958_n(), dz = p.func_177952_p() - from.func_177952_p(), d = Math.sqrt(dx * dx + dz * dz);
            if (d <= max && d < bestD) { best = p; bestD = d; }
        }
        if (best != null) located.add(best);
        return best;
    }
}
