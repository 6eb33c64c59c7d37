// Stand-in for Minecraft's BegGoal: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;

public class BegGoal extends Goal {
    private final WolfEntity wolf;
    private final float lookDistance;
    private PlayerEntity player;
    private int lookTime;

    public BegGoal(WolfEntity wolf, float lookDistance) {
        this.wolf = wolf;
        this.lookDistance = lookDistance;
        this.func_220684_a(EnumSet.of(Goal.Flag.LOOK));
    }

    // a player within reach holding something in hand is begged at
    public boolean func_75250_a() {
        player = null;
        double best = lookDistance * lookDistance;
        for (PlayerEntity p : wolf.field_70170_p.func_217357_a(PlayerEntity.class, wolf.func_174813_aQ().func_186662_g(lookDistance))) {
            double d = wolf.func_70068_e(p);
            // Any held item counts here. Minecraft's wolf begs only for a bone, when tame, or for
            // food it eats, and it also sets its interested flag.
            if (d <= best && holdsSomething(p)) { best = d; player = p; }
        }
        return player != null;
    }

    private static boolean holdsSomething(PlayerEntity p) {
        return !p.func_184586_b(Hand.MAIN_HAND).func_190926_b() || !p.func_184586_b(Hand.OFF_HAND).func_190926_b();
    }

    public boolean func_75253_b() {
        return player.func_70089_S() && wolf.func_70068_e(player) <= (double) (lookDistance * lookDistance) && lookTime > 0 && holdsSomething(player);
    }

    public void func_75249_e() { lookTime = 40 + wolf.func_70681_au().nextInt(40); }
    public void func_75251_c() { player = null; }

    public void func_75246_d() {
        wolf.func_70671_ap().func_220679_a(player.func_226277_ct_(), player.func_226280_cw_(), player.func_226281_cx_());
        --lookTime;
    }
}
