// Stand-in for Forge's OnlyIn: only what this mod calls; plain behaviour.
package net.minecraftforge.api.distmarker;

import java.lang.annotation.*;

/** Marker only: the stand-in keeps both sides in one JVM and strips nothing. */
@Retention(RetentionPolicy.RUNTIME) public @interface OnlyIn {
    Dist value();
}
