// Stand-in for Mojang's DataFixerUpper Type: only what this mod calls (passed as null to TileEntityType.Builder).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
