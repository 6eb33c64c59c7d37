// Stand-in for Minecraft's ZombieEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

public class ZombieEntity extends MonsterEntity {
    // host: the plain zombie type behind the one-argument constructor
    public static final EntityType<ZombieEntity> ZOMBIE_TYPE =
            EntityType.Builder.<ZombieEntity>func_220322_a(ZombieEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.95F).func_206830_a("zombie");
    static {
        ZOMBIE_TYPE.setRegistryName("zombie");
        net.minecraftforge.registries.ForgeRegistries.ENTITIES.register(ZOMBIE_TYPE); // saved zombies name it (EntityType.func_220347_a)
        AttributeModifierMap.putDefaults(ZOMBIE_TYPE, func_234295_eP_().func_233815_a_(Attributes.field_233819_b_, 35.0D).func_233815_a_(Attributes.field_233821_d_, 0.23D)
                .func_233815_a_(Attributes.field_233823_f_, 3.0D).func_233815_a_(Attributes.field_233826_i_, 2.0D).func_233815_a_(Attributes.field_233829_l_, 0.0D).func_233813_a_());
    }

    public ZombieEntity(EntityType<? extends ZombieEntity> type, World world) { super(type, world); }
    /**
     * Minecraft's one-argument constructor uses its registered zombie type; here it uses the type
     * built and registered above.
     */
    public ZombieEntity(World world) { this(ZOMBIE_TYPE, world); }

    public void func_70636_d() {
        burnInDaylight();
        super.func_70636_d();
    }

    public CreatureAttribute getMobType() { return CreatureAttribute.UNDEAD; } // host: undead
}
