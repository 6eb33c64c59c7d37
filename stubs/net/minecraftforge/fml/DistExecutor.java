// Stand-in for Forge's DistExecutor: only what this mod calls; plain behaviour.
package net.minecraftforge.fml;

import java.io.Serializable;
import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class DistExecutor {
    /** A supplier safe to name on either side (a method reference). */
    public interface SafeSupplier<T> extends Supplier<T>, Serializable {}

    /** Runs the client target on the physical client, the server target on a dedicated server. */
    public static <T> T safeRunForDist(Supplier<SafeSupplier<T>> clientTarget, Supplier<SafeSupplier<T>> serverTarget) {
        return (FMLEnvironment.dist == Dist.CLIENT ? clientTarget : serverTarget).get().get();
    }
}
