/*
 * Equips summoned mobs that the caster owns within radius 80, and whose canEquipment() is true,
 * with a full armour set and possibly a weapon, tiered by spell power. It also draws a four-array
 * particle circle around the caster. UseDurationActive and afterActive both draw the arrays 0.3
 * above the caster. active walks the nearby targets, calling armed when world.func_201670_d() is
 * false and spawning particles at each qualifying mob when it is true. armed builds fresh
 * ItemStacks on every call.
 */
package com.syrizo.MagicWand.magic.ma.summon.effect;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.summoned.SummonedMob;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SwordItem;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SummonedArmed extends BaseMagic {
    public SummonedArmed() {
        super("summoned_armed", MagicType.SUMMON, MagicUseType.ONCE, 3, 1200,20*3, 100);
        // Clears arrayList so that only the four arrays below exist, since both drawing methods
        // loop over the whole list.
        arrayList.clear();
        this.addArray(new SingleArray(new CircleXZArray(80,30,3.5),20).setPrintAtOnce(true));
        this.addArray(new SingleArray(new CircleXZArray(80,30,3),20).setPrintAtOnce(true));
        this.addArray(new SingleArray(new DWCircleXZArray(180,0,2.3,  2,2,-0.66666666666666666666666666f)).setPrintAtOnce(true).setRotateSpeedY(1));
        this.addArray(new SingleArray(new DWCircleXZArray  (1,0,2.3,  2,2,-0.5                          )).setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(60));
    }

    @Override
    public void UseDurationActive(int useTime, LivingEntity caster, World world, double parPower, double parDuration, int finishTime) {
        super.UseDurationActive(useTime,caster,world,parPower,parDuration,finishTime);
        if (world.func_201670_d()){
            for (int i=0;i<arrayList.size();i++) {
                // getMagicConBS is asked again for each array, and a null result leaves that array
                // undrawn this tick.
                IParticleData bp = ParticleHelper.getMagicConBS(useTime, 0);
                if (bp != null) {
                    arrayList.get(i).print(useTime, caster.func_213303_ch().func_72441_c(0, 0.3, 0), world, bp, false, new Vector3d(0, 0.1, 0), 1);
                }
            }

        }
    }


    @Override
    public void afterActive(int useTime, LivingEntity caster, World world, double parPower, double parDuration) {
        super.afterActive(useTime,caster,world,parPower,parDuration);
        if (world.func_201670_d()){
            for (int i=0;i<arrayList.size();i++) {
                // This uses magicConBParticle directly, so every array is drawn, with a zero
                // vector instead of the upward one used during use.
                arrayList.get(i).print(useTime,caster.func_213303_ch().func_72441_c(0, 0.3, 0), world, ParticleRegistry.magicConBParticle.get(), false, Vector3d.field_186680_a,1);
            }
        }
    }


    @Override
    public void active(int useTime, LivingEntity caster, World world, double parPower, double parDuration) {
        // active does not return early on either side. Both sides filter the same entities, and
        // the inner branch then chooses between equipping and particles.
        List<Entity> entities=TargetHelper.getNearbyTargets(world,caster,80);
        // The tier comes from power: parPower 1.0 gives 0, the lowest branch of armed, and
        // parPower 1.5 gives 5, which falls through to the final else.
        int level=(int)(parPower*10-10);
        for (Entity entity:entities) {
            if (entity instanceof SummonedMob) {
                if(((SummonedMob) entity).sumGetOwner()!=null&&((SummonedMob) entity).sumGetOwner().equals(caster)) {
                    // Mobs whose canEquipment() is false get neither equipment nor particles.
                    if(((SummonedMob) entity).canEquipment()){
                        if(!world.func_201670_d()){
                            // The result of func_225608_bj_() on the caster is passed as allSword.
                            armed(level,(LivingEntity)entity,caster.func_225608_bj_());
                        }
                        else {
                            // A new Random is created for each mob, and the 20 particles start 1
                            // above the mob's position.
                            ParticleHelper.randomUpPar(world,new Random(), ParticleTypes.field_197632_y,20,entity.func_213303_ch().func_72441_c(0,1,0),0.6f,0.2f,0.8);
                        }
                    }
                }
            }
        }
    }

    // A sneaking caster replaces whatever the summon holds with the sword.
    private void armed(int lv, LivingEntity entity,boolean allSword){
        // Every call builds new stacks, so no ItemStack is shared between two mobs.
        ItemStack helmet,chestplate,leggings,boots,weapon;
        // Levels below 1 use the first set, including negative levels from parPower under 1.0.
        // Levels 1, 2 and 3 each have their own armour, and 4 and above use the last set. Tiers 1
        // and 2 give the same weapon.
        if(lv<1){
            helmet = new ItemStack(Items.field_151024_Q);
            chestplate = new ItemStack(Items.field_151027_R);
            leggings = new ItemStack(Items.field_151026_S);
            boots = new ItemStack(Items.field_151021_T);
            weapon = new ItemStack(Items.field_151041_m);
        }else if(lv==1){
            helmet = new ItemStack(Items.field_151020_U);
            chestplate = new ItemStack(Items.field_151023_V);
            leggings = new ItemStack(Items.field_151022_W);
            boots = new ItemStack(Items.field_151029_X);
            weapon = new ItemStack(Items.field_151040_l);
        }else if(lv==2) {
            helmet = new ItemStack(Items.field_151028_Y);
            chestplate = new ItemStack(Items.field_151030_Z);
            leggings = new ItemStack(Items.field_151165_aa);
            boots = new ItemStack(Items.field_151167_ab);
            weapon = new ItemStack(Items.field_151040_l);
        }
        else if(lv==3) {
            helmet = new ItemStack(Items.field_151161_ac);
            chestplate = new ItemStack(Items.field_151163_ad);
            leggings = new ItemStack(Items.field_151173_ae);
            boots = new ItemStack(Items.field_151175_af);
            weapon = new ItemStack(Items.field_151048_u);
        }
        else {
            helmet = new ItemStack(Items.field_234763_ls_);
            chestplate = new ItemStack(Items.field_234764_lt_);
            leggings = new ItemStack(Items.field_234765_lu_);
            boots = new ItemStack(Items.field_234766_lv_);
            weapon = new ItemStack(Items.field_234754_kI_);
        }
        // The weapon is placed only if func_190926_b() is true for the held stack, the held item
        // is already a SwordItem, or allSword is set. A summon holding anything else keeps it.
        if(entity.func_184614_ca().func_190926_b()||entity.func_184614_ca().func_77973_b() instanceof SwordItem||allSword){
            entity.func_184201_a(EquipmentSlotType.MAINHAND,weapon);
        }
        // The four armour slots are overwritten whatever they held.
        entity.func_184201_a(EquipmentSlotType.HEAD,helmet);
        entity.func_184201_a(EquipmentSlotType.CHEST,chestplate);
        entity.func_184201_a(EquipmentSlotType.LEGS,leggings);
        entity.func_184201_a(EquipmentSlotType.FEET,boots);
    }

}
