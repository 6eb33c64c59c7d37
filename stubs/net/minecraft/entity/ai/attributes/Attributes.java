// Stand-in for Minecraft's Attributes: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.attributes;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Attributes {
    public static final Attribute field_233818_a_ = reg("generic.max_health", 20.0D, 1.0D, 1024.0D);
    public static final Attribute field_233819_b_ = reg("generic.follow_range", 32.0D, 0.0D, 2048.0D);
    public static final Attribute field_233820_c_ = reg("generic.knockback_resistance", 0.0D, 0.0D, 1.0D);
    public static final Attribute field_233821_d_ = reg("generic.movement_speed", 0.7D, 0.0D, 1024.0D);
    public static final Attribute field_233823_f_ = reg("generic.attack_damage", 2.0D, 0.0D, 2048.0D);
    public static final Attribute field_233824_g_ = reg("generic.attack_knockback", 0.0D, 0.0D, 5.0D);
    public static final Attribute field_233825_h_ = reg("generic.attack_speed", 4.0D, 0.0D, 1024.0D);
    public static final Attribute field_233826_i_ = reg("generic.armor", 0.0D, 0.0D, 30.0D);
    public static final Attribute field_233827_j_ = reg("generic.armor_toughness", 0.0D, 0.0D, 20.0D);
    public static final Attribute field_233829_l_ = reg("zombie.spawn_reinforcements", 0.0D, 0.0D, 1.0D);

    private static Attribute reg(String name, double def, double min, double max) {
        // Marks every attribute as synced. Minecraft leaves some unsynced, such as follow range
        // and attack damage.
        Attribute a = new RangedAttribute("attribute.name." + name, def, min, max).func_233753_a_(true);
        a.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.ATTRIBUTES.register(a);
        return a;
    }
}
