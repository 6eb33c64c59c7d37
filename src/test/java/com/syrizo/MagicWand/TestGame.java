package com.syrizo.MagicWand;

import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.type.MagicUseType;
import com.syrizo.MagicWand.wand.BaseWand;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.network.ClientConnection;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The host's part for tests: the mod loaded on the client side (one load per JVM; the build runs each test class
 * in its own JVM), a flat server overworld at night with one player at (0.5, 4, 0.5) looking south (+z), and the
 * client world linked to it with the same player on the client.
 */
public final class TestGame {
    public final MinecraftServer server;
    public final ServerWorld level;
    public final ServerPlayerEntity player;
    public final ClientWorld clientLevel;
    public final ClientPlayerEntity clientPlayer;

    public static final Path CONFIG = Paths.get("config", "tlot_magic_wand-common.toml");

    /** Writes the config file the loader reads: call it before the class's first TestGame, and clearConfig after. */
    public static void writeConfig(String toml) {
        try {
            Files.createDirectories(CONFIG.getParent());
            Files.write(CONFIG, toml.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static void clearConfig() throws IOException { Files.deleteIfExists(CONFIG); }

    public TestGame() { this(false); }

    public TestGame(boolean caelus) {
        StandInLoader.loadMods(Dist.CLIENT, caelus);
        server = new MinecraftServer(true);
        server.startServer();
        level = server.overworld();
        level.setDayTime(18000);
        player = new ServerPlayerEntity(level, "Player");
        player.func_70012_b(0.5, 4, 0.5, 0, 0);
        server.joinPlayer(player);
        clientLevel = new ClientWorld();
        level.linkClient(clientLevel);
        clientPlayer = new ClientPlayerEntity(clientLevel, "Player");
        clientPlayer.func_70012_b(0.5, 4, 0.5, 0, 0);
        Minecraft.func_71410_x().joinWorld(clientLevel, clientPlayer);
        ClientConnection.connect(player);
    }

    public static BaseMagic magic(String name) {
        BaseMagic magic = MagicRegistry.MAGIC.getValue(new ResourceLocation(name));
        if (magic == null) throw new IllegalArgumentException("no magic " + name);
        return magic;
    }

    /** A point on the ground the given distance in front of the player. */
    public Vector3d ahead(double distance) {
        return player.func_213303_ch().func_178787_e(player.func_70676_i(1).func_186678_a(distance));
    }

    public <T extends Entity> T spawn(T entity, Vector3d pos) {
        entity.func_233576_c_(pos);
        entity.field_70170_p.func_217376_c(entity);
        return entity;
    }

    public ZombieEntity zombieAhead(double distance) {
        return spawn(new ZombieEntity(level), ahead(distance));
    }

    /** Puts a wand of the given item holding the given magics into the main hand on both sides; answers the server's. */
    public ItemStack holdWand(Item item, String... magics) {
        ItemStack wand = new ItemStack(item);
        for (String m : magics) BaseWand.addMagic(wand, magic(m));
        player.func_184611_a(Hand.MAIN_HAND, wand);
        clientPlayer.func_184611_a(Hand.MAIN_HAND, wand.func_77946_l());
        return wand;
    }

    /** Right click with the main hand on both sides, as the client does and then the server on its packet. */
    public void use() {
        for (PlayerEntity p : new PlayerEntity[] {clientPlayer, player})
            p.func_184614_ca().func_77973_b().func_77659_a(p.field_70170_p, p, Hand.MAIN_HAND);
    }

    public void release() {
        clientPlayer.func_184597_cx();
        player.func_184597_cx();
    }

    /** Casts the magic from a common wand: holds until charged (plus the given ticks for a continuous one), releases. */
    public ItemStack cast(String name, int continuousTicks) {
        BaseMagic magic = magic(name);
        ItemStack wand = holdWand(ItemRegistry.commonWand.get(), name);
        use();
        tick(magic.getUseTime() + 1 + (magic.getUseType() == MagicUseType.CONTINUOUS ? continuousTicks : 0));
        release();
        return wand;
    }

    public ItemStack cast(String name) { return cast(name, 40); }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
            Minecraft.func_71410_x().tickClient();
        }
    }
}
