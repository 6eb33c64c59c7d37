// Stand-in for Minecraft's LightningBoltEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/** A bolt: a few flashes; while flashing it strikes (thunderHit) every living thing within 3 blocks, 3 below to 9 above. */
public class LightningBoltEntity extends Entity {
    public long field_70264_a;
    private int life = 2, flashes;
    private boolean visualOnly;

    public LightningBoltEntity(EntityType<? extends LightningBoltEntity> type, World world) {
        super(type, world);
        field_70158_ak = true;
        field_70264_a = field_70146_Z.nextLong();
        flashes = field_70146_Z.nextInt(3) + 1;
    }


    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // No thunder sounds and no fire here; the public bolt plays them on an early tick and can
        // set fire where it lands and again on each re-flash.
        if (--life < 0) {
            if (flashes == 0) func_70106_y();
            else if (life < -field_70146_Z.nextInt(10)) { flashes--; life = 1; field_70264_a = field_70146_Z.nextLong(); }
        }
        if (life >= 0) {
            if (!(field_70170_p instanceof ServerWorld)) field_70170_p.func_225605_c_(2);
            else if (!visualOnly) {
                AxisAlignedBB box = new AxisAlignedBB(func_226277_ct_() - 3, func_226278_cu_() - 3, func_226281_cx_() - 3, func_226277_ct_() + 3, func_226278_cu_() + 9, func_226281_cx_() + 3);
                for (Entity e : field_70170_p.func_175674_a(this, box, Entity::func_70089_S)) e.func_241841_a((ServerWorld) field_70170_p, this);
            }
        }
    }
}
