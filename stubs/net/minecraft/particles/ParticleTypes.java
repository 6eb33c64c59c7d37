// Stand-in for Minecraft's ParticleTypes: the vanilla particle types the mod names, registered in order as minecraft:<name> into ForgeRegistries.PARTICLE_TYPES when this class loads.
package net.minecraft.particles;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
    public static final BasicParticleType field_197613_f = reg("cloud");
    public static final BasicParticleType field_197616_i = reg("dragon_breath");
    public static final BasicParticleType field_197620_m = reg("effect");
    public static final BasicParticleType field_197623_p = reg("enchant");
    public static final BasicParticleType field_197624_q = reg("end_rod");
    public static final BasicParticleType field_197625_r = reg("entity_effect");
    public static final BasicParticleType field_197631_x = reg("flame");
    public static final BasicParticleType field_197632_y = reg("happy_villager");
    public static final BasicParticleType field_197633_z = reg("heart");
    public static final BasicParticleType field_197590_A = reg("instant_effect");
    public static final BasicParticleType field_197593_D = reg("item_snowball");
    public static final BasicParticleType field_197594_E = reg("large_smoke");
    public static final BasicParticleType field_197595_F = reg("lava");
    public static final BasicParticleType field_197599_J = reg("portal");
    public static final BasicParticleType field_197602_M = reg("spit");
    public static final BasicParticleType field_197607_R = reg("witch");
    public static final BasicParticleType field_218420_D = reg("composter");
    public static final BasicParticleType field_218423_k = reg("falling_lava");
    public static final BasicParticleType field_239812_C_ = reg("soul_fire_flame");
    public static final BasicParticleType field_239819_as_ = reg("reverse_portal");

    private static BasicParticleType reg(String name) {
        BasicParticleType t = new BasicParticleType(false);
        t.setRegistryName(new ResourceLocation("minecraft:" + name));
        ForgeRegistries.PARTICLE_TYPES.register(t);
        return t;
    }
}
