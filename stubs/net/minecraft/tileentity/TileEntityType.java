// Stand-in for Minecraft's TileEntityType: only what this mod calls; plain behaviour.
package net.minecraft.tileentity;

import com.mojang.datafixers.types.Type;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class TileEntityType<T extends TileEntity> extends ForgeRegistryEntry<TileEntityType<?>> {
    private final Supplier<? extends T> factory;
    private final Set<Block> validBlocks;

    // host: a type making its tile entities with the factory, for the given blocks
    public TileEntityType(Supplier<? extends T> factory, Set<Block> validBlocks) { this.factory = factory; this.validBlocks = validBlocks; }

    // host: a new tile entity of this type
    public T create() { return factory.get(); }
    // host: whether a block may hold this type

    public static final class Builder<T extends TileEntity> {
        private final Supplier<? extends T> factory;
        private final Set<Block> blocks;

        private Builder(Supplier<? extends T> factory, Set<Block> blocks) { this.factory = factory; this.blocks = blocks; }

        public static <T extends TileEntity> Builder<T> func_223042_a(Supplier<? extends T> factory, Block... blocks) {
            return new Builder<T>(factory, new HashSet<>(Arrays.asList(blocks)));
        }
        /** The data-fixer type is not used by the stand-in (the mod passes null). */
        public TileEntityType<T> func_206865_a(Type<?> dataType) { return new TileEntityType<T>(factory, blocks); }
    }
}
