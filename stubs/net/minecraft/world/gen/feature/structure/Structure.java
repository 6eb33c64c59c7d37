// Stand-in for Minecraft's Structure: only what this mod calls; plain behaviour.
package net.minecraft.world.gen.feature.structure;

import com.mojang.serialization.Codec;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.gen.feature.StructureFeature;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

/** A kind of structure; the vanilla ones the mod names are registered as minecraft:<name> when this class loads. */
public abstract class Structure<C> extends ForgeRegistryEntry<Structure<?>> {
    public static final Structure<?> field_236366_b_ = vanilla("pillager_outpost");
    public static final Structure<?> field_236367_c_ = vanilla("mineshaft");
    public static final Structure<?> field_236368_d_ = vanilla("mansion");
    public static final Structure<?> field_236369_e_ = vanilla("jungle_pyramid");
    public static final Structure<?> field_236370_f_ = vanilla("desert_pyramid");
    public static final Structure<?> field_236375_k_ = vanilla("stronghold");
    public static final Structure<?> field_236381_q_ = vanilla("village");

    private final Codec<C> codec;

    public Structure(Codec<C> codec) { this.codec = codec; }

    /** This structure with the given configuration. */
    public StructureFeature<C, ? extends Structure<C>> func_236391_a_(C config) { return new StructureFeature<C, Structure<C>>(this, config); }

    /** Makes the starts of this structure. */
    public abstract IStartFactory<C> func_236388_a_();

    public interface IStartFactory<C> {
        StructureStart<C> create(Structure<C> structure, int chunkX, int chunkZ, MutableBoundingBox box, int references, long seed);
    }

    private static Structure<?> vanilla(String name) {
        // The vanilla structures are only named here: they make no starts.
        Structure<?> s = new Structure<Object>(null) {
            @Override public IStartFactory<Object> func_236388_a_() { return null; }
        };
        s.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.STRUCTURE_FEATURES.register(s);
        return s;
    }

    @Override public String toString() { return "Structure{" + getRegistryName() + "}"; }
}
