// Stand-in for Minecraft's Minecraft: only what this mod calls; plain behaviour.
package net.minecraft.client;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import top.theillusivec4.caelus.api.RenderElytraEvent;

/** The client singleton: its world, player, particle engine, open screen, and the one plain draw list. */
public class Minecraft {
    private static Minecraft instance;

    public ClientWorld field_71441_e;
    public ClientPlayerEntity field_71439_g;
    public final ParticleManager field_71452_i = new ParticleManager();
    public final FontRenderer field_71466_p = new FontRenderer();

    // host: what the last frame (and any drawing since) drew, in order; no pixels
    public final List<DrawRecord> drawList = new ArrayList<>();
    // host: entity renderers by entity type (RenderingRegistry binds them)
    public final EntityRendererManager entityRenderers = new EntityRendererManager();
    // host: mouse position handed to screen renders
    public int mouseX, mouseY;
    // host: full-bright packed light handed to renderers
    public static final int FULL_LIGHT = 0xF000F0;

    private Screen screen;
    private final MainWindow window = new MainWindow(427, 240);
    private final TextureManager textureManager = new TextureManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final BlockRendererDispatcher blockRenderer = new BlockRendererDispatcher();

    public static Minecraft func_71410_x() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    /** getWindow */
    public MainWindow func_228018_at_() { return window; }

    /** getTextureManager */
    public TextureManager func_110434_K() { return textureManager; }

    /** getItemRenderer */
    public ItemRenderer func_175599_af() { return itemRenderer; }

    /** getBlockRenderer */
    public BlockRendererDispatcher func_175602_ab() { return blockRenderer; }

    /** setScreen: opens (and inits) the screen, or closes the open one with null */
    public void func_147108_a(Screen s) {
        screen = s;
        if (s != null) s.openOn(this, window.func_198107_o(), window.func_198087_p());
    }

    // host: the client joins a world as that player (the player is put into the world; old particles and screen go)
    public void joinWorld(ClientWorld world, ClientPlayerEntity player) {
        field_71441_e = world;
        field_71439_g = player;
        if (world != null && player != null) world.putEntity(player);
        field_71452_i.clear();
        screen = null;
    }

    // host: the open screen, null when none
    public Screen currentScreen() { return screen; }

    // host: append one draw record
    public void draw(DrawRecord r) { drawList.add(r); }

    // host: the draw records of the given kind
    public List<DrawRecord> drawn(String kind) {
        List<DrawRecord> out = new ArrayList<>();
        for (DrawRecord r : drawList) if (r.kind.equals(kind)) out.add(r);
        return out;
    }

    // host: one client frame — clears the draw list, draws each entity and tile entity of the client world through
    // its bound renderer (with Caelus present, every living one's elytra layer asks RenderElytraEvent), records the particles, posts RenderGameOverlayEvent Pre(ALL) and Post(ALL), then renders the open screen.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void renderFrame(float partialTicks) {
        drawList.clear();
        IRenderTypeBuffer buffer = IRenderTypeBuffer.recording();
        if (field_71441_e != null) {
            boolean caelus = ModList.get().isLoaded("caelus");
            for (Entity e : new ArrayList<>(field_71441_e.entityList())) {
                if (e.field_70128_L) continue;
                if (caelus && e instanceof LivingEntity) elytra((LivingEntity) e);
                if (e == field_71439_g) continue;
                EntityRenderer r = entityRenderers.rendererFor(e);
                if (r == null) continue;
                MatrixStack ms = new MatrixStack();
                ms.func_227861_a_(e.func_226277_ct_(), e.func_226278_cu_(), e.func_226281_cx_());
                r.func_225623_a_(e, e.field_70177_z, partialTicks, ms, buffer, FULL_LIGHT);
                checkPoseStack(ms, r);
            }
            for (TileEntity te : new ArrayList<>(field_71441_e.tileEntityList())) {
                TileEntityRenderer r = TileEntityRendererDispatcher.instance.rendererFor(te);
                if (r == null) continue;
                BlockPos p = te.func_174877_v();
                MatrixStack ms = new MatrixStack();
                ms.func_227861_a_(p.func_177958_n(), p.func_177956_o(), p.func_177952_p());
                r.func_225616_a_(te, partialTicks, ms, buffer, FULL_LIGHT, OverlayTexture.field_229196_a_);
                checkPoseStack(ms, r);
            }
        }
        field_71452_i.render();
        MatrixStack hud = new MatrixStack();
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(hud, partialTicks, RenderGameOverlayEvent.ElementType.ALL));
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(hud, partialTicks, RenderGameOverlayEvent.ElementType.ALL));
        if (screen != null) screen.func_230430_a_(new MatrixStack(), mouseX, mouseY, partialTicks);
    }

    // host: as the game's level render does, a renderer must leave the pose stack as it got it
    private static void checkPoseStack(MatrixStack ms, Object renderer) {
        if (ms.depth() != 1) throw new IllegalStateException("Pose stack not empty after " + renderer.getClass().getSimpleName());
    }

    // host: the Caelus elytra layer of a living entity (the local player's too): subscribers decide; drawn ones are recorded
    private void elytra(LivingEntity e) {
        RenderElytraEvent ev = new RenderElytraEvent(e);
        MinecraftForge.EVENT_BUS.post(ev);
        if (ev.canRender())
            draw(new DrawRecord("elytra", String.valueOf(e.entityType().getRegistryName()), "minecraft:textures/entity/elytra.png",
                e.func_226277_ct_(), e.func_226278_cu_(), e.func_226281_cx_(), 0, 0, 0xFFFFFF, "id=" + e.func_145782_y() + (ev.isEnchanted() ? " enchanted" : "")));
    }

    // host: one client tick — the client world ticks (entities, tile entities), then the particles
    public void tickClient() {
        if (field_71441_e != null) field_71441_e.tickWorld();
        field_71452_i.tick();
    }

    // host: a key goes down: bindings with that key code are down (only in game, no screen open), then
    // InputEvent.KeyInputEvent (action 1) is posted on the Forge bus
    public void pressKey(int keyCode) {
        if (screen == null) for (KeyBinding k : KeyBinding.allBindings()) if (k.keyCode() == keyCode) k.setDown(true);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(keyCode, 0, 1, 0));
    }

    // host: a key comes up: bindings with that key code are released, then KeyInputEvent (action 0) is posted
    public void releaseKey(int keyCode) {
        for (KeyBinding k : KeyBinding.allBindings()) if (k.keyCode() == keyCode) k.setDown(false);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(keyCode, 0, 0, 0));
    }

    // host: one entry of the draw list: what was drawn (kind), its text, texture and position
    public static final class DrawRecord {
        public final String kind, text, texture, detail;
        public final double x, y, z;
        public final int width, height, color;

        public DrawRecord(String kind, String text, String texture, double x, double y, double z, int width, int height, int color, String detail) {
            this.kind = kind; this.text = text; this.texture = texture; this.x = x; this.y = y; this.z = z;
            this.width = width; this.height = height; this.color = color; this.detail = detail;
        }

        @Override
        public String toString() {
            return kind + (text != null ? " '" + text + "'" : "") + (texture != null ? " tex=" + texture : "")
                + " at (" + x + ", " + y + ", " + z + ") " + width + "x" + height + " color=" + Integer.toHexString(color)
                + (detail != null ? " " + detail : "");
        }
    }
}
