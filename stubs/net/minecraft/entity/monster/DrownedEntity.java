// Stand-in for Minecraft's DrownedEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity.monster;

import javax.annotation.Nullable;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.World;

public class DrownedEntity extends ZombieEntity implements IRangedAttackMob {
    public DrownedEntity(EntityType<? extends DrownedEntity> type, World world) { super(type, world); }

    // a target is fair game at night or while it stands in water
    public boolean func_204714_e(@Nullable LivingEntity t) {
        if (t == null) return false;
        return this.field_70170_p.func_226690_K_() || t.field_70170_p.func_204610_c(t.func_233580_cy_()).func_206884_a(FluidTags.field_206959_a);
    }

    // plain stand-in for the thrown trident: it strikes the target for a trident's 8 damage
    public void func_82196_d(LivingEntity target, float power) { hitWith(target, 8.0F); }
}
