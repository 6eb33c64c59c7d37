// Stand-in for Minecraft's World: only what this mod calls; plain behaviour.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.IParticleData;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;

/**
 * A world: entities in a list, blocks in a map from position to state (air where unset), tile
 * entities by position, game and day time. The host ticks it with tickWorld(); a server world
 * may be linked to the client's world with linkClient().
 */
public abstract class World implements IWorld {
    private static final ResourceLocation DIMENSION = new ResourceLocation("dimension");
    public static final RegistryKey<World> field_234918_g_ = RegistryKey.named(DIMENSION, new ResourceLocation("overworld"));
    // host: the keys of the other two dimensions
    public static final RegistryKey<World> theNether = RegistryKey.named(DIMENSION, new ResourceLocation("the_nether"));
    public static final RegistryKey<World> theEnd = RegistryKey.named(DIMENSION, new ResourceLocation("the_end"));

    public final boolean field_72995_K; // isClientSide
    private static final Random SEEDS = new Random(0L); // host: world randoms are seeded in creation order, so a run repeats itself
    public final Random field_73012_v = new Random(SEEDS.nextLong());
    private final RegistryKey<World> dimension;
    private long gameTime, dayTime;
    private float rainLevel;
    private int skyFlashTime;
    private Difficulty difficulty = Difficulty.NORMAL;
    private final GameRules gameRules = new GameRules();
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> blockEntities = new LinkedHashMap<>();
    @Nullable private World client;
    private BlockState[] ground = new BlockState[0];

    // host: a world of the given dimension, on the client side or the server side
    protected World(RegistryKey<World> dimension, boolean clientSide) { this.dimension = dimension; this.field_72995_K = clientSide; }

    public boolean func_201670_d() { return field_72995_K; }
    public RegistryKey<World> func_234923_W_() { return dimension; }
    public long func_82737_E() { return gameTime; }
    public boolean func_226690_K_() { long t = dayTime % 24000L; return t >= 13000L && t < 23000L; } // isNight
    public Difficulty func_175659_aa() { return difficulty; }
    public GameRules func_82736_K() { return gameRules; }
    public void func_72894_k(float level) { rainLevel = level; }
    public void func_225605_c_(int ticks) { skyFlashTime = ticks; }

    // host: time, weather and difficulty as the host sets and reads them
    public long dayTime() { return dayTime; }
    public void setDayTime(long t) { dayTime = t; }
    public float rainLevel() { return rainLevel; }
    public int skyFlashTime() { return skyFlashTime; }

    /** host: one game tick, as the game's loop runs it. */
    public void tickWorld() {
        gameTime++;
        dayTime++;
        if (skyFlashTime > 0) skyFlashTime--;
        for (Entity e : new ArrayList<>(entities)) {
            if (e.field_70128_L) continue;
            e.field_70173_aa++;
            e.func_70071_h_();
        }
        for (Entity e : entities)
            if (client != null && !(e instanceof PlayerEntity)) {
                Entity copy = client.func_73045_a(e.func_145782_y());
                if (copy != null && e.field_70128_L) copy.func_70106_y();
                else if (copy != null) e.updateClientCopy(copy, false);
            }
        entities.removeIf(e -> e.field_70128_L);
        for (TileEntity te : new ArrayList<>(blockEntities.values()))
            if (te instanceof ITickableTileEntity && blockEntities.get(te.func_174877_v()) == te) ((ITickableTileEntity) te).func_73660_a();
    }

    // ---- entities
    /**
     * Adds the entity to this world (server side only; a client world ignores it and answers false).
     * A linked client world gets its copy through the entity's spawn packet.
     */
    public boolean func_217376_c(Entity e) {
        if (field_72995_K) return false;
        putEntity(e);
        if (client != null && !(e instanceof PlayerEntity)) {
            try { e.func_213297_N().applyOnClient(); } catch (IllegalStateException notSendable) { /* a type the client cannot make */ }
            Entity copy = client.func_73045_a(e.func_145782_y());
            if (copy != null) e.updateClientCopy(copy, true);
        }
        return true;
    }
    // host: puts the entity into this world's list, on either side (ticked from the next tick)
    public void putEntity(Entity e) {
        e.field_70170_p = this;
        if (!entities.contains(e)) entities.add(e);
    }
    // host: takes the entity out of this world's list at once (changing dimension)
    public void leaveEntity(Entity e) { entities.remove(e); }
    // host: the entities now in the world, and the tile entities (copies)
    public List<Entity> entityList() { return new ArrayList<>(entities); }
    public List<TileEntity> tileEntityList() { return new ArrayList<>(blockEntities.values()); }

    /** The entities whose box meets the box, but the given one and spectators; a new list the caller may change. */
    public List<Entity> func_72839_b(@Nullable Entity except, AxisAlignedBB box) {
        return func_175674_a(except, box, e -> !e.func_175149_v());
    }
    public List<Entity> func_175674_a(@Nullable Entity except, AxisAlignedBB box, @Nullable Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities)
            if (e != except && !e.field_70128_L && e.func_174813_aQ().func_72326_a(box) && (filter == null || filter.test(e))) out.add(e);
        return out;
    }
    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
        List<T> out = new ArrayList<>();
        for (Entity e : func_175674_a(null, box, null)) if (type.isInstance(e)) out.add((T) e);
        return out;
    }
    @Nullable public Entity func_73045_a(int id) {
        for (Entity e : entities) if (e.func_145782_y() == id) return e;
        return null;
    }
    // host: the entity with this UUID, or null
    @Nullable public Entity entityByUUID(@Nullable UUID id) {
        if (id != null) for (Entity e : entities) if (id.equals(e.func_110124_au())) return e;
        return null;
    }
    // host: the players in this world
    public List<PlayerEntity> playerList() {
        List<PlayerEntity> out = new ArrayList<>();
        for (Entity e : entities) if (e instanceof PlayerEntity && !e.field_70128_L) out.add((PlayerEntity) e);
        return out;
    }
    @Nullable public PlayerEntity func_217371_b(UUID id) {
        for (PlayerEntity p : playerList()) if (p.func_110124_au().equals(id)) return p;
        return null;
    }
    /** The nearest player within the distance (any distance when negative). */
    @Nullable public PlayerEntity func_217362_a(Entity from, double distance) {
        return func_217366_a(from.func_226277_ct_(), from.func_226278_cu_(), from.func_226281_cx_(), distance, false);
    }
    /** The nearest player within the distance (any when negative), spectators left out (the flag would leave out creative players too; the stand-in has none). */
    @Nullable public PlayerEntity func_217366_a(double x, double y, double z, double distance, boolean noCreative) {
        PlayerEntity best = null;
        double bestD = Double.MAX_VALUE;
        for (PlayerEntity p : playerList()) {
            if (p.func_175149_v()) continue;
            double dx = p.func_226277_ct_() - x, dy = p.func_226278_cu_() - y, dz = p.func_226281_cx_() - z, d = dx * dx + dy * dy + dz * dz;
            if ((distance < 0 || d < distance * distance) && d < bestD) { best = p; bestD = d; }
        }
        return best;
    }

    // ---- blocks
    public BlockState func_180495_p(BlockPos pos) {
        BlockState s = blocks.get(pos);
        if (s != null) return s;
        int y = pos.func_177956_o();
        return y >= 0 && y < ground.length ? ground[y] : Blocks.field_150350_a.func_176223_P();
    }
    // host: a flat world's generated ground: the layers from y = 0 up, where no block was set (copied to a linked client)
    public void setGround(BlockState... layers) { ground = layers.clone(); }
    @Nullable public TileEntity func_175625_s(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Sets the state at pos; false when it was already there. The old block's func_196243_a runs
     * (a changed block loses its tile entity), a block with a tile entity gets a new one, and with
     * flag 2 the change goes to the client's copy of the world too.
     */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        BlockState old = func_180495_p(pos);
        if (old == state) return false;
        boolean underGround = pos.func_177956_o() >= 0 && pos.func_177956_o() < ground.length;
        if (state.func_196958_f() && !underGround) blocks.remove(pos); else blocks.put(pos, state); // air is kept where it hides ground
        old.func_177230_c().func_196243_a(old, this, pos, state, false);
        Block block = state.func_177230_c();
        if (block.hasTileEntity(state) && !blockEntities.containsKey(pos)) {
            TileEntity te = block.createTileEntity(state, this);
            if (te != null) { te.placeAt(this, pos); blockEntities.put(pos, te); }
        }
        if ((flags & 2) != 0 && client != null) client.func_180501_a(pos, state, flags & ~2);
        return true;
    }
    public boolean func_175656_a(BlockPos pos, BlockState state) { return func_180501_a(pos, state, 3); }
    public boolean func_175655_b(BlockPos pos, boolean drop) { return func_225521_a_(pos, drop, null); }
    public boolean func_225521_a_(BlockPos pos, boolean drop, @Nullable Entity breaker) { return func_241212_a_(pos, drop, breaker, 512); }
    /** Breaks the block (leaving its fluid, or air), dropping what it gives when asked; false for air. */
    public boolean func_241212_a_(BlockPos pos, boolean drop, @Nullable Entity breaker, int recursionLeft) {
        BlockState state = func_180495_p(pos);
        if (state.func_196958_f()) return false;
        if (drop) Block.func_220054_a(state, this, pos, func_175625_s(pos), breaker, ItemStack.field_190927_a);
        Block fluid = state.func_204520_s().func_206884_a(net.minecraft.tags.FluidTags.field_206959_a) ? Blocks.field_150355_j
                : state.func_204520_s().func_206884_a(net.minecraft.tags.FluidTags.field_206960_b) ? Blocks.field_150353_l : Blocks.field_150350_a;
        return func_180501_a(pos, fluid.func_176223_P(), 3);
    }
    // host: drops the tile entity at pos (its block went away)
    public void forgetBlockEntity(BlockPos pos) { blockEntities.remove(pos); }
    /**
     * host: links the client's world showing this one: it gets the blocks (and the tile entities'
     * update tags) set so far, later block changes sent with flag 2, a copy of each entity added
     * (through its spawn packet) and the removal of that copy.
     */
    public void linkClient(@Nullable World client) {
        this.client = client;
        if (client == null) return;
        client.setGround(ground);
        for (Map.Entry<BlockPos, BlockState> e : new ArrayList<>(blocks.entrySet())) client.func_180501_a(e.getKey(), e.getValue(), 1);
        for (TileEntity te : blockEntities.values()) { // as a chunk is sent: each tile entity's update tag
            TileEntity copy = client.func_175625_s(te.func_174877_v());
            if (copy != null) copy.handleUpdateTag(func_180495_p(te.func_174877_v()), te.func_189517_E_());
        }
    }
    // host: the save of the tile entity at pos (null when none)
    @Nullable public CompoundNBT saveBlockEntity(BlockPos pos) {
        TileEntity te = blockEntities.get(pos);
        return te == null ? null : te.func_189515_b(new CompoundNBT());
    }
    // host: loads a save into the tile entity at pos (which the block there made)
    public void loadBlockEntity(BlockPos pos, CompoundNBT nbt) {
        TileEntity te = blockEntities.get(pos);
        if (te != null) te.func_230337_a_(func_180495_p(pos), nbt);
    }

    /**
     * host: a player's right click on a block face (as the game handles it): the block's
     * func_225533_a_ first; when that does not act, the held item's func_195939_a with the place
     * position next to the clicked face.
     */
    public ActionResultType useBlockAt(PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        BlockPos pos = hit.func_216350_a();
        BlockState state = func_180495_p(pos);
        ActionResultType r = state.func_177230_c().func_225533_a_(state, this, pos, player, hand, hit);
        if (r.consumesAction()) return r;
        ItemStack stack = player.func_184586_b(hand);
        if (stack.func_190926_b()) return r;
        int[][] off = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
        int[] o = off[hit.face.ordinal()];
        return stack.func_77973_b().func_195939_a(new ItemUseContext(this, player, hand, stack, pos, pos.func_177982_a(o[0], o[1], o[2])));
    }

    // ---- explosions, sounds, particles, events
    /** Hurts and pushes the entities in range; with BREAK or DESTROY it also clears the blocks in range. */
    public Explosion func_217385_a(@Nullable Entity source, double x, double y, double z, float power, Explosion.Mode mode) {
        Explosion ex = new Explosion(this, source, x, y, z, power, mode);
        if (!field_72995_K) ex.explode();
        return ex;
    }
    /** Sounds are not played by the stand-in. */
    public void func_184133_a(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {}
    public void func_184148_a(@Nullable PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {}
    /** Level events (sounds and particles for clients) show nothing in the stand-in. */
    public void func_217378_a(@Nullable PlayerEntity player, int type, BlockPos pos, int data) {}
    /** Entity events go to clients' copies; the stand-in's server keeps no copies to tell. */
    public void func_72960_a(Entity entity, byte event) {}
    /** Particles show only on a client world (see ClientWorld); a server world shows none. */
    public void func_195594_a(IParticleData particle, double x, double y, double z, double dx, double dy, double dz) {}
    public void func_195590_a(IParticleData particle, boolean force, double x, double y, double z, double dx, double dy, double dz) {}
}
