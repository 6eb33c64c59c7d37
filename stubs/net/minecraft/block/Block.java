// Stand-in for Minecraft's Block: only what this mod calls; plain behaviour.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends AbstractBlock {
    private final BlockState defaultState = new BlockState(this);

    public Block(Properties p) { super(p); }

    public final BlockState func_176223_P() { return defaultState; }
    public boolean func_235332_a_(Block b) { return this == b; }

    /** A box given in sixteenths of a block. */
    public static VoxelShape func_208617_a(double x0, double y0, double z0, double x1, double y1, double z1) {
        return new VoxelShape(new AxisAlignedBB(x0 / 16, y0 / 16, z0 / 16, x1 / 16, y1 / 16, z1 / 16));
    }

    /** Client-side display tick; the plain block shows nothing. */
    public void func_180655_c(BlockState state, World level, BlockPos pos, Random rand) {}

    public boolean hasTileEntity(BlockState state) { return false; }
    @Nullable public TileEntity createTileEntity(BlockState state, IBlockReader world) { return null; }
    /** The tool level needed to harvest; -1 for blocks no tool harvests (air, fluids, fire). */
    public int getHarvestLevel(BlockState state) { return harvestLevel; }

    /** Drops what the block gives (more with the tool's Fortune for gem ores) as item entities at pos. */
    public static void func_220054_a(BlockState state, World level, BlockPos pos, @Nullable TileEntity te, @Nullable Entity entity, ItemStack tool) {
        if (level.func_201670_d()) return;
        for (ItemStack s : state.func_177230_c().drops(tool, level.field_73012_v))
            level.func_217376_c(new ItemEntity(level, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, s));
    }

    // Plain items for drops the mod never names (so no holder registers them), one per name.
    private static final Map<String, Item> DROP_ITEMS = new java.util.HashMap<>();

    // host: the stacks this block drops when broken with the tool
    List<ItemStack> drops(ItemStack tool, Random rand) {
        List<ItemStack> out = new ArrayList<>();
        if (drop == null) return out;
        try { Class.forName("net.minecraft.item.Items"); } catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
        ResourceLocation name = new ResourceLocation(drop);
        Item item = ForgeRegistries.ITEMS.getValue(name);
        if (item == null) item = DROP_ITEMS.computeIfAbsent(drop, n -> new Item(new Item.Properties()).setRegistryName(name));
        int count = dropMin + rand.nextInt(dropMax - dropMin + 1);
        int level = 0;
        if (fortune && tool != null && !tool.func_190926_b())
            for (Map.Entry<Enchantment, Integer> e : EnchantmentHelper.func_82781_a(tool).entrySet())
                if ("minecraft:fortune".equals(String.valueOf(e.getKey().getRegistryName()))) level = e.getValue();
        if (level > 0) count *= Math.max(0, rand.nextInt(level + 2) - 1) + 1;
        out.add(new ItemStack(item, count));
        return out;
    }

    @Override public String toString() { return "Block{" + getRegistryName() + "}"; }
}
