// Stand-in for Minecraft's ServerChunkProvider: only what this mod calls; plain behaviour.
package net.minecraft.world.server;

import net.minecraft.world.gen.ChunkGenerator;

/** A server world's chunk source; the stand-in keeps only its generator. */
public class ServerChunkProvider {
    public final ChunkGenerator field_186029_c; // generator

    // host: the chunk source of a world made by this generator
    public ServerChunkProvider(ChunkGenerator generator) { field_186029_c = generator; }

    public ChunkGenerator func_201711_g() { return field_186029_c; }
}
