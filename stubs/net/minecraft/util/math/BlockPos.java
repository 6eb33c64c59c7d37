// Stand-in for Minecraft's BlockPos: only what this mod calls; plain behaviour.
package net.minecraft.util.math;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.util.math.vector.Vector3i;

public class BlockPos extends Vector3i {
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(double x, double y, double z) { super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public BlockPos(Vector3i v) { this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p()); }

    public BlockPos func_177963_a(double x, double y, double z) { return new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z); }
    public BlockPos func_177982_a(int x, int y, int z) { return new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z); }
    public BlockPos func_177973_b(Vector3i v) { return func_177982_a(-v.func_177958_n(), -v.func_177956_o(), -v.func_177952_p()); }
    public BlockPos func_177984_a() { return func_177982_a(0, 1, 0); }
    public BlockPos func_177977_b() { return func_177982_a(0, -1, 0); }
    public BlockPos.Mutable func_239590_i_() { return new Mutable(func_177958_n(), func_177956_o(), func_177952_p()); }

    /** Every position in the box between the two corners, both included, x fastest. */
    public static Stream<BlockPos> func_218281_b(BlockPos a, BlockPos b) {
        return between(Math.min(a.func_177958_n(), b.func_177958_n()), Math.min(a.func_177956_o(), b.func_177956_o()), Math.min(a.func_177952_p(), b.func_177952_p()),
                Math.max(a.func_177958_n(), b.func_177958_n()), Math.max(a.func_177956_o(), b.func_177956_o()), Math.max(a.func_177952_p(), b.func_177952_p()));
    }
    /** Every block position the box covers (floored corners, both included). */
    public static Stream<BlockPos> func_239581_a_(AxisAlignedBB b) {
        return between((int) Math.floor(b.field_72340_a), (int) Math.floor(b.field_72338_b), (int) Math.floor(b.field_72339_c),
                (int) Math.floor(b.field_72336_d), (int) Math.floor(b.field_72337_e), (int) Math.floor(b.field_72334_f));
    }
    /**
     * Builds every position up front as its own new BlockPos, so callers may keep them, unlike the
     * game, whose lazy stream hands out one mutable position reset at each step.
     */
    private static Stream<BlockPos> between(int x0, int y0, int z0, int x1, int y1, int z1) {
        Stream.Builder<BlockPos> s = Stream.builder();
        for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) for (int x = x0; x <= x1; x++) s.add(new BlockPos(x, y, z));
        return s.build();
    }

    /** A position handed to path-finding checks (the stand-in's positions never change in place). */
    public static class Mutable extends BlockPos {
        public Mutable(int x, int y, int z) { super(x, y, z); }
    }
}
