// Stand-in for Mojang's Codec: only what this mod calls; plain behaviour.
package com.mojang.serialization;

public interface Codec<A> {
}
