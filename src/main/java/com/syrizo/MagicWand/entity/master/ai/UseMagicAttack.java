/*
 * Drives a creature's wand combat while it has an attack target. On start it gives the mob, when
 * needed, a wand loaded with three registered magics. Each tick it faces the target. If the hand
 * is in use, it ends that use after a threshold. If the hand is idle, it cycles to the next magic
 * and starts using it if cooldown and durability allow. The wand stack holds the active magic and
 * last use time, and its remaining durability is compared with the magic's mana cost.
 */
package com.syrizo.MagicWand.entity.master.ai;

import com.syrizo.MagicWand.ItemRegistry;
import com.syrizo.MagicWand.MagicRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.type.MagicUseType;
import com.syrizo.MagicWand.wand.BaseWand;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;

public class UseMagicAttack extends Goal {
    private CreatureEntity mob;
    private final int attackRange;
    private final int maxContinueTime;

    /**
     * Per goal instance: after the first hand-out, a wand is rebuilt only if the mob no longer
     * holds one.
     */
    private boolean isSet = false;
    /**
     * Use time of the magic last started; tick compares the in-use count against it.
     */
    private int magicUseTime = 0;

    public UseMagicAttack(CreatureEntity living, int attackDistance, int maxTime) {
        mob = living;
        this.attackRange = attackDistance;
        this.maxContinueTime = maxTime;
    }

    @Override
    public boolean func_75250_a() {
        // Starts whenever an attack target exists.
        return (mob.func_70638_az() != null);
    }

    private boolean isHoldingWand() {
        ItemStack st = mob.func_184614_ca();
        if (st.func_77973_b() instanceof BaseWand) {
            return true;
        }
        return false;
    }

    private BaseMagic getMagic() {
        ItemStack st = mob.func_184614_ca();
        if (st.func_77973_b() instanceof BaseWand) {
            return BaseWand.getActiveMagic(st);
        }
        return null;
    }

    private void changeMagic() {
        ItemStack st = mob.func_184614_ca();
        if (st.func_77973_b() instanceof BaseWand) {
            BaseWand.changeActiveMagic(st, true);
        }
    }

    /**
     * Needs cooldown passed and enough durability. With last use 100 and cool time 40, use is
     * allowed from game time 141. With max damage 500 and damage 480, 20 remains, so the mana cost
     * must be below 20.
     */
    private boolean canUseMagic() {
        ItemStack st = mob.func_184614_ca();
        if (st.func_77973_b() instanceof BaseWand) {
            if (BaseWand.getActiveMagic(st) != null) {
                long time = BaseWand.getLastUseTime(st);
                long u = BaseWand.getActiveMagic(st).getCoolTime();
                if (time + u < mob.field_70170_p.func_82737_E() &&
                        st.func_77958_k() - st.func_77952_i() > BaseWand.getActiveMagic(st).getMana()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stamps the current game time on the stack; canUseMagic reads it for the cooldown.
     */
    private void setMagicUseTime() {
        ItemStack st = mob.func_184614_ca();
        if (st.func_77973_b() instanceof BaseWand) {
            if (BaseWand.getActiveMagic(st) != null) {
                long u = mob.field_70170_p.func_82737_E();
                BaseWand.setLastUseTime(st, u);
            }
        }
    }

    @Override
    public void func_75249_e() {
        super.func_75249_e();
        // The three magics are looked up by registry name and added in order to a fresh wand.
        if (!(mob.func_184614_ca().func_77973_b() instanceof BaseWand) || !isSet) {
            ItemStack wand = new ItemStack((IItemProvider) ItemRegistry.netherStarWand.get());
            BaseMagic testmagic1 = MagicRegistry.MAGIC.getValue(new ResourceLocation("thunder_dragon_breath"));
            BaseMagic testmagic2 = MagicRegistry.MAGIC.getValue(new ResourceLocation("continuous_lightning"));
            BaseMagic testmagic3 = MagicRegistry.MAGIC.getValue(new ResourceLocation("fireball"));
            BaseWand.addMagic(wand, testmagic1);
            BaseWand.addMagic(wand, testmagic2);
            BaseWand.addMagic(wand, testmagic3);
            mob.func_184611_a(Hand.MAIN_HAND, wand);
            isSet = true;
        }
        // Clears leftover hand use so tick begins from an idle hand.
        mob.func_184602_cy();
        mob.func_213395_q(true);
    }

    @Override
    public void func_75251_c() {
        super.func_75251_c();
        mob.func_213395_q(false);
        mob.func_184602_cy();
    }

    @Override
    public void func_75246_d() {
        LivingEntity target = mob.func_70638_az();
        if (target != null) {
            Vector3d look = target.func_174824_e(1);
            mob.func_200602_a(EntityAnchorArgument.Type.EYES,look);
            mob.func_70671_ap().func_220679_a(target.func_226277_ct_(), target.func_226280_cw_(),
                    target.func_226281_cx_());
            // While the hand is active, the use ends at a threshold and the cooldown clock
            // restarts at release.
            if (mob.func_184587_cr()) {
                if (this.getMagic().getUseType() == MagicUseType.CONTINUOUS) {
                    // Continuous magic is held 100 ticks past its use time: with use time 20 it
                    // releases once the in-use count exceeds 120. Other magic releases just past
                    // use time plus 2.
                    if (mob.func_184612_cw() > magicUseTime + 100) {
                        mob.func_184597_cx();
                        this.setMagicUseTime();
                    }
                }
                else {
                    if (mob.func_184612_cw() > magicUseTime + 2) {
                        mob.func_184597_cx();
                        this.setMagicUseTime();
                    }
                }
            } else {
                // Cycling before the check means each idle tick tries the next magic on the wand.
                this.changeMagic();
                if (this.canUseMagic()) {
                    mob.func_184598_c(Hand.MAIN_HAND);
                    // Captured now so the release threshold matches the magic just started.
                    magicUseTime = this.getMagic().getUseTime();
                }
            }
        }
    }
}
