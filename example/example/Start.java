/*
 * Runs one cast of a magic in a small game built in process and prints what it changed. main looks
 * the magic up, builds a server world and a client world that each hold a player named Player, and
 * gives both players a wand holding the magic. It then uses the item on both sides, ticks, stops
 * using and ticks again. Every tick goes through tick, which advances the server and then the
 * client and records each entity in the shared seen map; living and blocks take the snapshots that
 * the report compares.
 */
package example;

import com.syrizo.MagicWand.ItemRegistry;
import com.syrizo.MagicWand.MagicRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.type.MagicUseType;
import com.syrizo.MagicWand.wand.BaseWand;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.network.ClientConnection;

/**
 * The start: loads the mod through the stand-in Forge loader, starts a flat server world and its client with one
 * player and a zombie five blocks in front of it at night, has the player cast the magic named on the command line from a
 * common wand, and prints what changed. Usage: {@code mvn -q exec:java -Dexec.args=fireball}; a second word
 * {@code caelus} loads the Caelus API stand-in as the mod {@code caelus}.
 */
public final class Start {
    public static void main(String[] args) {
        // With no arguments the fireball magic is cast.
        String name = args.length > 0 ? args[0] : "fireball";
        // The second argument must be exactly caelus to pass true; any other word, or none, passes
        // false.
        StandInLoader.loadMods(Dist.CLIENT, args.length > 1 && args[1].equals("caelus"));
        BaseMagic magic = MagicRegistry.MAGIC.getValue(new ResourceLocation(name));
        // An unknown name ends the run here, before any world is built.
        if (magic == null) { System.out.println("No magic named " + name); return; }

        MinecraftServer server = new MinecraftServer(true);
        server.startServer();
        ServerWorld level = server.overworld();
        level.setDayTime(18000); // night, so the zombie does not burn
        ServerPlayerEntity player = new ServerPlayerEntity(level, "Player");
        player.func_70012_b(0.5, 4, 0.5, 0, 0);
        server.joinPlayer(player);
        ClientWorld clientLevel = new ClientWorld();
        level.linkClient(clientLevel);
        ClientPlayerEntity clientPlayer = new ClientPlayerEntity(clientLevel, "Player");
        clientPlayer.func_70012_b(0.5, 4, 0.5, 0, 0);
        Minecraft.func_71410_x().joinWorld(clientLevel, clientPlayer);
        ClientConnection.connect(player);
        ZombieEntity zombie = new ZombieEntity(level);
        zombie.func_233576_c_(player.func_213303_ch().func_178787_e(player.func_70676_i(1).func_186678_a(5)));
        level.func_217376_c(zombie);

        ItemStack wand = new ItemStack(ItemRegistry.commonWand.get());
        BaseWand.addMagic(wand, magic);
        player.func_184611_a(Hand.MAIN_HAND, wand);
        clientPlayer.func_184611_a(Hand.MAIN_HAND, wand.func_77946_l());
        // One tick runs before the snapshot, so before holds the world after a tick of the setup,
        // not the state at spawn.
        tick(server, 1);
        Map<Integer, String> before = living(level);
        // The setup tick has already filled seen, and clearing it here means seen only holds
        // entities met during the cast's own ticks.
        seen.clear();
        BlockPos centre = player.func_233580_cy_(); // the scan stays where the cast began, though the player may move
        // The box spans 49 by 29 by 49 positions, so 69,629 block states are kept.
        Map<BlockPos, BlockState> blocks = blocks(level, centre);

        System.out.println("Casting " + name + " (" + magic.getUseType() + ", charge " + magic.getUseTime() + " ticks)");
        // The client player uses the item first, then the server player, each in its own world.
        for (PlayerEntity p : new PlayerEntity[] {clientPlayer, player}) p.func_184614_ca().func_77973_b().func_77659_a(p.field_70170_p, p, Hand.MAIN_HAND);
        // Example: a charge of 20 ticks gives 21 ticks, or 81 when the magic is CONTINUOUS.
        tick(server, magic.getUseTime() + 1 + (magic.getUseType() == MagicUseType.CONTINUOUS ? 60 : 0));
        clientPlayer.func_184597_cx();
        player.func_184597_cx();
        // After both players stop using the item, 40 more ticks let what the cast started run on.
        tick(server, 40);

        Map<Integer, String> after = living(level);
        // Entities that are in before get two spaces and new ones get "+ "; "(was ...)" is added
        // only when the description text changed.
        for (Map.Entry<Integer, String> e : after.entrySet())
            System.out.println((before.containsKey(e.getKey()) ? "  " : "+ ") + e.getValue()
                    + (before.containsKey(e.getKey()) && !before.get(e.getKey()).equals(e.getValue()) ? "   (was " + before.get(e.getKey()) + ")" : ""));
        // An entity seen during the ticks but gone at the end gets "- ", and "(came and went)" if
        // it also was not in before.
        for (Map.Entry<Integer, String> e : seen.entrySet())
            if (!after.containsKey(e.getKey())) System.out.println("- " + e.getValue() + (before.containsKey(e.getKey()) ? "" : "   (came and went)"));
        Map<BlockPos, BlockState> now = blocks(level, centre);
        int changed = 0;
        for (Map.Entry<BlockPos, BlockState> e : now.entrySet())
            if (blocks.get(e.getKey()) != e.getValue()) changed++;
        System.out.println("blocks changed: " + changed);
        ItemStack held = player.func_184614_ca();
        // Mana left is the first value minus the second, over the first: 100 and 30 print 70/100.
        System.out.println("wand mana: " + (held.func_77958_k() - held.func_77952_i()) + "/" + held.func_77958_k());
        System.out.println("particles on the client: " + Minecraft.func_71410_x().field_71452_i.particles().size());
        for (ITextComponent message : player.receivedMessages) System.out.println("message to the player: " + message.plainText());
    }

    /**
     * Entity number to its latest description; putAll overwrites, so an entity that has since gone
     * keeps the text from its last tick.
     */
    private static final Map<Integer, String> seen = new HashMap<>();

    private static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
            Minecraft.func_71410_x().tickClient();
            seen.putAll(living(server.overworld()));
        }
    }

    /**
     * Describes every entity in the list, living or not; only a LivingEntity gets health and
     * effects, as in "minecraft:zombie #3 health 20.0".
     */
    private static Map<Integer, String> living(ServerWorld level) {
        Map<Integer, String> out = new HashMap<>();
        for (Entity e : level.entityList()) {
            String s = e.entityType().getRegistryName() + " #" + e.func_145782_y();
            if (e instanceof LivingEntity) {
                LivingEntity l = (LivingEntity) e;
                s += " health " + l.func_110143_aJ();
                for (EffectInstance effect : l.func_70651_bq())
                    s += ", " + effect.func_188419_a().getRegistryName() + " " + effect.func_76458_c() + " for " + effect.func_76459_b();
            }
            out.put(e.func_145782_y(), s);
        }
        return out;
    }

    /**
     * The box runs from 24 below to 24 above the centre in x and z, and from 4 below to 24 above
     * in y.
     */
    private static Map<BlockPos, BlockState> blocks(ServerWorld level, BlockPos centre) {
        Map<BlockPos, BlockState> out = new HashMap<>();
        for (int x = -24; x <= 24; x++) for (int y = -4; y <= 24; y++) for (int z = -24; z <= 24; z++) {
            BlockPos pos = centre.func_177982_a(x, y, z);
            out.put(pos, level.func_180495_p(pos));
        }
        return out;
    }
}
