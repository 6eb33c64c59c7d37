// Stand-in for Minecraft's ZombieEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ZombieEntity extends MonsterEntity {
    // host: the plain zombie type behind the one-argument constructor
    public static final EntityType<ZombieEntity> ZOMBIE_TYPE =
            EntityType.Builder.<ZombieEntity>func_220322_a(ZombieEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.95F).func_206830_a("zombie");
    static { ZOMBIE_TYPE.setRegistryName("zombie"); }

    public ZombieEntity(EntityType<? extends ZombieEntity> type, World world) { super(type, world); }
    public ZombieEntity(World world) { this(ZOMBIE_TYPE, world); }

    public void func_70636_d() {
        burnInDaylight();
        super.func_70636_d();
    }

    public CreatureAttribute getMobType() { return CreatureAttribute.UNDEAD; } // host: undead
}
