// Stand-in for Minecraft's BreedGoal: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.passive.AnimalEntity;

public class BreedGoal extends Goal {
    protected final AnimalEntity animal;
    protected AnimalEntity partner;
    private final double speedModifier;
    private int loveTime;

    public BreedGoal(AnimalEntity animal, double speed) {
        this.animal = animal;
        this.speedModifier = speed;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    // an animal in love looks for the nearest mate within 8 blocks
    public boolean func_75250_a() {
        if (!animal.isInLove()) return false;
        partner = null;
        double best = Double.MAX_VALUE;
        for (AnimalEntity a : animal.field_70170_p.func_217357_a(animal.getClass(), animal.func_174813_aQ().func_186662_g(8.0D))) {
            double d = animal.func_70068_e(a);
            if (animal.func_70878_b(a) && d < best) { best = d; partner = a; }
        }
        return partner != null;
    }

    public boolean func_75253_b() { return partner.func_70089_S() && partner.isInLove() && loveTime < 60; }

    public void func_75251_c() { partner = null; loveTime = 0; }

    // walk up to the mate; after 60 ticks close together both leave love mode (the stand-in makes no offspring)
    public void func_75246_d() {
        animal.func_70671_ap().func_75651_a(partner, 10.0F, (float) animal.func_70646_bf());
        animal.func_70661_as().func_75497_a(partner, speedModifier);
        if (++loveTime >= 60 && animal.func_70068_e(partner) < 9.0D) {
            animal.setInLove(0);
            partner.setInLove(0);
        }
    }
}
