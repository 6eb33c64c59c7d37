/*
 * Once-cast create spell that gives the caster the magic elytra effect, but only when
 * Linkage.magicElytra is set; otherwise it returns without applying anything.
 */
package com.syrizo.MagicWand.magic.ma.create;

import com.syrizo.MagicWand.EffectRegistry;
import com.syrizo.MagicWand.linkage.Linkage;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;


import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class MagicElytra extends BaseMagic {

    public MagicElytra() {
        super("magic_elytra", MagicType.CREATE, MagicUseType.ONCE, 3,
                1200, 30, 50);

        handArrayList.add(HandArrays.arcaneLv3);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if (!Linkage.magicElytra) {
            // Only a player caster gets the missing-linkage message, and only when func_201670_d()
            // is false; any other caster returns silently.
            if (entity instanceof PlayerEntity && !world.func_201670_d()) {
                entity.func_145747_a(new TranslationTextComponent("%s Caelus API", new TranslationTextComponent("need_linkage")),
                        entity.func_110124_au());
            }
            return;
        }
        // Duration is 3600 ticks times durationCoe at amplifier 0, so a durationCoe of 1.5 gives
        // 5400 ticks.
        entity.func_195064_c(new EffectInstance(EffectRegistry.magicElytraEffect.get(), (int) (60 * 60 * durationCoe), 0));

    }
}
