// Stand-in for Forge's ObjectHolder: only what this mod calls; plain behaviour.
package net.minecraftforge.registries;

import java.lang.annotation.*;

/** Marker only here: the mod's holder class has no final fields for the loader to fill. */
@Retention(RetentionPolicy.RUNTIME) public @interface ObjectHolder {
    String value();
}
