// Stand-in for Minecraft's WitherEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity.boss;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.world.World;

public class WitherEntity extends MonsterEntity implements IRangedAttackMob {
    private final int[] headTargets = new int[3];
    private final int[] headCooldown = new int[3];

    public WitherEntity(EntityType<? extends WitherEntity> type, World world) { super(type, world); }

    protected PathNavigator createNavigator(World world) { return new FlyingPathNavigator(this, world); }

    // entity id each head aims at; 0 = none
    public int func_82203_t(int head) { return headTargets[head]; }
    public void func_82211_c(int head, int id) { headTargets[head] = id; }

    // plain stand-in for the skull shot: it strikes the target for a skull's 8 damage
    public void func_82196_d(LivingEntity target, float power) { hitWith(target, 8.0F); }

    // host: head 0 follows the mob's target; the side heads pick a living entity within 20 blocks and shoot it every 40 ticks
    protected void serverAiStep() {
        super.serverAiStep();
        LivingEntity t = func_70638_az();
        func_82211_c(0, t != null && t.func_70089_S() ? t.func_145782_y() : 0);
        for (int h = 1; h < 3; h++) {
            if (--headCooldown[h] > 0) continue;
            int id = func_82203_t(h);
            Entity e = id > 0 ? this.field_70170_p.func_73045_a(id) : null;
            if (e instanceof LivingEntity && e.func_70089_S() && this.func_70068_e(e) < 900.0D) {
                func_82196_d((LivingEntity) e, 1.0F);
                headCooldown[h] = 40;
            } else {
                List<LivingEntity> near = new ArrayList<>();
                for (Entity c : this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_186662_g(20.0D)))
                    if (c instanceof LivingEntity && c.func_70089_S()) near.add((LivingEntity) c);
                func_82211_c(h, near.isEmpty() ? 0 : near.get(this.func_70681_au().nextInt(near.size())).func_145782_y());
                headCooldown[h] = 10;
            }
        }
    }

    public CreatureAttribute getMobType() { return CreatureAttribute.UNDEAD; } // host: undead
}
