// Stand-in for Minecraft's Blocks: only what this mod calls; plain behaviour.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.FluidState;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla blocks the mod names, registered as minecraft:<name> when this class loads. */
public class Blocks {
    private static final Material SOLID = new Material(true), LOOSE = new Material(false);

    public static final Block field_150350_a = air(make("air", block(LOOSE), -1, null));                 // AIR
    public static final Block field_150355_j = fluid(make("water", block(LOOSE), -1, null), Fluid.water); // WATER
    public static final Block field_150353_l = fluid(make("lava", block(LOOSE), -1, null), Fluid.lava);   // LAVA
    public static final Block field_150432_aD = make("ice", block(SOLID), 0, null);                       // ICE (no drop without silk touch)
    public static final Block field_150346_d = make("dirt", block(SOLID), 0, "dirt");                    // DIRT
    public static final Block field_196658_i = make("grass_block", block(SOLID), 0, "dirt");             // GRASS_BLOCK
    public static final Block field_150354_m = make("sand", block(SOLID), 0, "sand");         // SAND
    public static final Block field_196814_hQ = make("magma_block", block(SOLID), 0, "magma_block");      // MAGMA_BLOCK
    public static final Block field_150482_ag = gems(make("diamond_ore", block(SOLID), 2, "diamond"), 1, 1);       // DIAMOND_ORE
    public static final Block field_150352_o = make("gold_ore", block(SOLID), 2, "gold_ore");                      // GOLD_ORE
    public static final Block field_150366_p = make("iron_ore", block(SOLID), 1, "iron_ore");                      // IRON_ORE
    public static final Block field_150450_ax = gems(make("redstone_ore", block(SOLID), 2, "redstone"), 4, 5);      // REDSTONE_ORE
    public static final Block field_150412_bA = gems(make("emerald_ore", block(SOLID), 2, "emerald"), 1, 1);        // EMERALD_ORE
    public static final Block field_150369_x = gems(make("lapis_ore", block(SOLID), 1, "lapis_lazuli"), 4, 9);      // LAPIS_ORE
    public static final Block field_235398_nh_ = make("ancient_debris", block(SOLID), 3, "ancient_debris");        // ANCIENT_DEBRIS
    public static final Block field_196603_bb = shapeless(make("moving_piston", block(SOLID), -1, null), true);         // MOVING_PISTON

    // host: blocks the mod does not name but its jobs meet in a world (ground, fire, chests, beds)
    public static final Block stone = make("stone", block(SOLID), 0, "cobblestone");
    public static final Block fire = shapeless(make("fire", new AbstractFireBlock(AbstractBlock.Properties.func_200945_a(LOOSE)) {}, -1, null), false);
    public static final Block chest = make("chest", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)) {
        @Override public boolean hasTileEntity(BlockState state) { return true; }
        @Override public TileEntity createTileEntity(BlockState state, IBlockReader world) { return new ChestTileEntity(); }
    }, 0, "chest");
    /**
     * Unlike the game's red bed, which spans two blocks (foot and head) and carries a bed tile
     * entity, this one is a single plain block with no tile entity and only one state.
     */
    public static final Block bed = make("red_bed", block(Material.field_151575_d), -1, "red_bed");
    static { bed.bed = true; }

    private static Block block(Material m) { return new Block(AbstractBlock.Properties.func_200945_a(m)); }

    private static Block make(String name, Block b, int harvestLevel, String drop) {
        b.harvestLevel = harvestLevel;
        b.drop = drop;
        b.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.BLOCKS.register(b);
        return b;
    }
    private static Block air(Block b) { b.air = true; return shapeless(b, true); }
    private static Block fluid(Block b, Fluid f) { b.fluidState = new FluidState(f); return shapeless(b, true); }
    private static Block shapeless(Block b, boolean invisible) { b.noShape = true; if (invisible) b.renderShape = BlockRenderType.INVISIBLE; return b; }
    private static Block gems(Block b, int min, int max) { b.dropMin = min; b.dropMax = max; b.fortune = true; return b; }
}
