// Stand-in for Minecraft's WolfEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class WolfEntity extends TameableEntity {
    public WolfEntity(EntityType<? extends WolfEntity> type, World world) { super(type, world); }

    // the owner's right click makes a tame wolf sit or stand up
    public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        if (isTameOwner(player)) {
            func_233686_v_(!func_233685_eM_());
            func_70661_as().func_75499_g();
            func_70624_b(null);
            return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
        }
        return super.func_230254_b_(player, hand);
    }

    private boolean isTameOwner(PlayerEntity p) { return func_70909_n() && p.func_110124_au().equals(func_184753_b()); }
}
