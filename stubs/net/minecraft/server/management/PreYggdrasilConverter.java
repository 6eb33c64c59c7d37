// Stand-in for Minecraft's PreYggdrasilConverter: only what this mod calls; plain behaviour.
package net.minecraft.server.management;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;

public class PreYggdrasilConverter {
    /**
     * An owner saved by name becomes a UUID: a name that is a UUID is read as one, any other name
     * gets its offline-mode UUID; an empty name gives null.
     */
    @Nullable public static UUID func_187473_a(@Nullable MinecraftServer server, @Nullable String name) {
        if (name == null || name.isEmpty()) return null;
        try { return UUID.fromString(name); } catch (IllegalArgumentException e) {
            return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        }
    }
}
