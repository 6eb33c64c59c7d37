// Stand-in for Minecraft's IAnimatedSprite: only what this mod calls; plain behaviour.
package net.minecraft.client.particle;

import java.util.Random;
import net.minecraft.util.ResourceLocation;

/** A sprite set: the textures a particle description lists. */
public interface IAnimatedSprite {
    // host: the sprite for an age over a lifetime (first to last), null for an empty set
    ResourceLocation spriteForAge(int age, int lifetime);

    // host: a random sprite of the set, null for an empty set
    ResourceLocation randomSprite(Random random);
}
