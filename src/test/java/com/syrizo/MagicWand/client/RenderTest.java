/*
 * Spawns every entity type in the tlot_magic_wand namespace on the server side of the test game,
 * renders one client frame, and checks that each entity has a client copy with the same id. Each
 * entity must be drawn exactly once, at its spawn position, by the renderer the client picks for
 * that copy. drawnAt selects the draw records of one kind that lie within 1e-6 of a point on all
 * three axes. A few entity ids get extra checks on the block or model records drawn for them.
 */
package com.syrizo.MagicWand.client;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.TestGame;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class RenderTest {
    static final TestGame game = new TestGame();
    static final Minecraft mc = Minecraft.func_71410_x();

    static List<Minecraft.DrawRecord> drawnAt(String kind, double x, double y, double z) {
        return mc.drawn(kind).stream().filter(r -> Math.abs(r.x - x) < 1e-6 && Math.abs(r.y - y) < 1e-6 && Math.abs(r.z - z) < 1e-6)
            .collect(Collectors.toList());
    }

    @Test
    void everyModEntityReachesTheClientAndIsDrawnThroughItsRenderer() {
        List<Entity> spawned = new ArrayList<>();
        for (EntityType<?> type : ForgeRegistries.ENTITIES)
            if (type.getRegistryName().func_110624_b().equals("tlot_magic_wand"))
                spawned.add(game.spawn(type.func_200721_a(game.level), new Vector3d(3 * spawned.size() + 0.5, 4, 10.5)));
        assertEquals(39, spawned.size());
        mc.renderFrame(0);
        // The number of entity draw records equals the number spawned, so nothing is drawn twice
        // and nothing else is drawn under this kind.
        assertEquals(39, mc.drawn("entity").size());
        for (Entity e : spawned) {
            Entity copy = game.clientLevel.func_73045_a(e.func_145782_y());
            assertNotNull(copy, e + " on the client");
            List<Minecraft.DrawRecord> drawn = drawnAt("entity", e.func_226277_ct_(), 4, 10.5);
            assertEquals(1, drawn.size(), e + " drawn");
            // Only the part of the detail before " yaw" is compared, so the check covers the
            // renderer's class name and the entity id but not the rotation.
            assertEquals("renderer=" + mc.entityRenderers.rendererFor(copy).getClass().getSimpleName() + " id=" + copy.func_145782_y(),
                drawn.get(0).detail.substring(0, drawn.get(0).detail.indexOf(" yaw")));
            String id = e.entityType().getRegistryName().func_110623_a();
            double x = e.func_226277_ct_();
            if (id.equals("ice_block_entity")) // an ice block, its corner half a block back so it sits centred
                assertEquals("minecraft:ice", drawnAt("block", x - 0.5, 4, 10).get(0).text);
            if (id.equals("ice_cone_entity")) { // IceConeMD flipped: its point (pivot y 24) at the entity
                // Both model records drawn at the entity's own position must use the ice cone
                // texture.
                List<Minecraft.DrawRecord> cone = drawnAt("model", x, 4, 10.5);
                assertEquals(2, cone.size());
                for (Minecraft.DrawRecord r : cone) assertEquals("tlot_magic_wand:textures/entity/ice_cone.png", r.texture);
            }
            if (id.equals("meteorite_entity"))
                assertEquals("tlot_magic_wand:textures/entity/meteorite.png", drawnAt("model", x, 4, 10.5).get(0).texture);
            if (id.equals("master_entity"))
                assertTrue(mc.drawn("model").stream().anyMatch(r -> r.texture.endsWith("entity/master.png")));
        }
    }
}
