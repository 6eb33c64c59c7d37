/*
 * Holds the shared data for one spell (use type, level, cooldown, use time, mana costs, a damage
 * table and the particle arrays drawn at the hand) and exposes it as a Forge registry entry named
 * after the spell's tag name. Subclasses supply active; appActive draws the hand arrays and then
 * calls it, while UseDurationActive and afterActive only draw particles. Particle drawing happens
 * only when the world is the client side, but active itself is called on either side. The cooldown
 * and damage getters scale the stored base values by level-dependent factors from Config, so
 * callers never see the raw fields.
 */
package com.syrizo.MagicWand.magic;

import com.syrizo.MagicWand.Config;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.magicarray.CompoundArray;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public abstract class BaseMagic implements IForgeRegistryEntry<BaseMagic> {
    protected MagicUseType useType;
    protected MagicType magicType;
    protected int magicLevel=1;

    protected ArrayList<SingleArray> arrayList=new ArrayList<>();
    /**
     * Compound arrays drawn in front of the caster's hand by the three drawing methods; each is
     * walked by index into its single arrays.
     */
    protected ArrayList<CompoundArray> handArrayList=new ArrayList<>();
    /**
     * Offset handed to ParticleHelper.getRightSrc when locating the hand; defaults to 1.
     */
    protected double handArrayDev=1;
    protected ArrayList<CompoundArray> bodyArrayList=new ArrayList<>();

    protected String magicTagName;
    protected int mana;

    /**
     * Base damage slots: slot 0 is the one used by getDamage() and setBaseDamage(float), and slots
     * 1 to 4 start at 0 so they give 0 damage until set. Any index outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    protected float[] damage={1,0,0,0,0};
    protected boolean canShift=false;

    /**
     * Only the longer constructor sets this and maxContinuousTime; spells built with the short
     * constructor keep 0 for both.
     */
    protected int continuousMana;
    protected int maxContinuousTime;
    protected boolean normalGeneration=true;

    protected int coolTime;
    protected int useTime;
    /**
     * Default icon; both constructors replace it with a path built from the spell name in the same
     * namespace.
     */
    protected ResourceLocation Icon=new ResourceLocation("tlot_magic_wand","textures/magicpic/default.png");

    public BaseMagic(String MagicName, MagicType magicType, MagicUseType useType, int magicLevel, int coolTime, int useTime, int mana) {
        this.magicTagName =MagicName;
        this.magicType=magicType;
        this.coolTime=coolTime;
        this.useTime=useTime;
        this.mana=mana;
        this.useType=useType;
        this.magicLevel=magicLevel;
        // E.g. the name "fireball" gives tlot_magic_wand:textures/magicpic/fireball.png.
        setIcon(new ResourceLocation("tlot_magic_wand","textures/magicpic/"+MagicName+".png"));
    }

    public BaseMagic(String MagicName,MagicType magicType,MagicUseType useType, int magicLevel,int coolTime,int useTime,int mana,int maxContinuousTime,int continuousMana) {
        this.magicTagName =MagicName;
        this.magicType=magicType;
        this.coolTime=coolTime;
        this.useTime=useTime;
        this.mana=mana;
        this.useType=useType;
        this.maxContinuousTime=maxContinuousTime;
        this.continuousMana=continuousMana;
        this.magicLevel=magicLevel;
        setIcon(new ResourceLocation("tlot_magic_wand","textures/magicpic/"+MagicName+".png"));
    }

    public void addArray(SingleArray arr){
        arrayList.add(arr);
    }

    public void printArrayOnUseTick(int tick, Entity entity, World world){

    }

    public void initMagic(Entity entity,World world){

    }

    /**
     * Client-side channelling effect: each sub-array is drawn only when
     * ParticleHelper.getMagicConS returns a particle for this tick against that sub-array's start
     * point, which is finishTick scaled by its start fraction (finishTick 40 with start 0.5 gives
     * 20). powerCoe and durationCoe are not read here.
     */
    public void UseDurationActive(int tick, LivingEntity  entity, World world,double powerCoe,double durationCoe,int finishTick){
        if (world.func_201670_d()){
            Vector3d look = entity.func_70676_i(1.0F);
            Vector3d pos= ParticleHelper.getRightSrc(entity,handArrayDev);
            // Moves the origin one block along the normalized look direction, so the array sits in
            // front of the hand rather than at it.
            pos=pos.func_178787_e(look.func_72432_b().func_216372_d(1,1,1));
            for (CompoundArray c:handArrayList) {
                int size= c.getSize();
                for (int i=0;i<size;++i){
                    SingleArray arr=c.getSingleArray(i);
                    float start=c.getStartTime(i);
                    IParticleData p=ParticleHelper.getMagicConS(tick,finishTick*start);
                    // A null particle means this sub-array is skipped on this tick.
                    if (p!=null){
                        arr.print(tick, pos,look,world,p,false,Vector3d.field_186680_a);
                    }

                }
            }
        }
    }

    /**
     * Draws every hand sub-array once with the one-shot particle on the client, then runs the
     * spell's effect; the call to active sits outside the client check, so it also runs on the
     * server.
     */
    public void appActive(int tick, LivingEntity  entity, World world,double powerCoe,double durationCoe){
        if (world.func_201670_d()){
            Vector3d look = entity.func_70676_i(1.0F);
            Vector3d pos= ParticleHelper.getRightSrc(entity,handArrayDev);
            pos=pos.func_178787_e(look.func_72432_b().func_216372_d(1,1,1));
            for (CompoundArray c:handArrayList) {
                int size= c.getSize();
                for (int i=0;i<size;++i){
                    SingleArray arr=c.getSingleArray(i);
                    arr.print(tick, pos,look,world,ParticleRegistry.magicOnceParticle.get(),false,Vector3d.field_186680_a);
                }
            }
        }
        active(tick, entity, world,powerCoe,durationCoe);

    }

    public abstract void active(int tick, LivingEntity  entity, World world, double powerCoe, double durationCoe);

    /**
     * Empty hook that subclasses may override.
     */
    public void beforeActive(int tick, LivingEntity  entity, World world, double powerCoe, double durationCoe){

    }

    /**
     * Redraws the hand arrays with the continuous particle; does nothing on the server.
     */
    public void afterActive(int tick, LivingEntity  entity, World world, double powerCoe, double durationCoe){
        if (world.func_201670_d()){
            Vector3d look = entity.func_70676_i(1.0F);
            Vector3d pos= ParticleHelper.getRightSrc(entity,handArrayDev);
            pos=pos.func_178787_e(look.func_72432_b().func_216372_d(1,1,1));
            for (CompoundArray c:handArrayList) {
                int size= c.getSize();
                for (int i=0;i<size;++i){
                    SingleArray arr=c.getSingleArray(i);
                    arr.print(tick, pos,look,world,ParticleRegistry.magicConParticle.get(),false,Vector3d.field_186680_a);
                }
            }
        }
    }

    public boolean isCanShift() {
        return canShift;
    }

    public void setCanShift(boolean canShift) {
        this.canShift = canShift;
    }

    public String getMagicTagName() {
        return magicTagName;
    }

    public MagicUseType getUseType() {
        return useType;
    }

    public MagicType getMagicType() {
        return magicType;
    }

    public void setMagicLevel(int magicLevel){
        this.magicLevel=magicLevel;
    }

    public int getMagicLevel() {
        return magicLevel;
    }

    public int getCoolTime() {
        // Base cooldown times the level factor, truncated toward zero; e.g. base 100 with factor
        // 0.85 gives 85.
        return (int) (coolTime*Config.getCoolDownByLevel(getMagicLevel()));
    }

    public int getUseTime() {
        return useTime;
    }

    public int getMana() {
        return mana;
    }

    public int getContinuousMana() {
        return continuousMana;
    }

    public int getMaxContinuousTime() {
        return maxContinuousTime;
    }

    public ResourceLocation getIcon() {
        return Icon;
    }

    public void setIcon(ResourceLocation icon) {
        Icon = icon;
    }

    public float getDamage() {
        // Slot 0 times the global hurt coefficient and the level factor; e.g. base 4 with
        // coefficients 1.5 and 2 gives 12.
        return (float) (damage[0]*Config.MAGIC_HURT_COE.get().floatValue()*Config.getHurtCoeByLevel(getMagicLevel()));
    }

    public float getDamage(int index) {
        return (float) (damage[index]*Config.MAGIC_HURT_COE.get().floatValue()*Config.getHurtCoeByLevel(getMagicLevel()));
    }

    public void setBaseDamage(float damage) {
        this.damage[0] = damage;
    }

    public void setBaseDamage(int index,float damage) {
        this.damage[index] = damage;
    }

    @Override
    public BaseMagic setRegistryName(ResourceLocation name) {
        // The passed name is not stored; getRegistryName always derives the name from
        // magicTagName.
        return this;
    }

    public boolean isNormalGeneration() {
        return normalGeneration;
    }

    public void setNormalGeneration(boolean normalGeneration) {
        this.normalGeneration = normalGeneration;
    }

    @Nullable
    public ResourceLocation getRegistryName() {
        // Built anew on each call; a tag name without a namespace resolves into the minecraft
        // namespace.
        return new ResourceLocation(magicTagName);
    }

    public Class<BaseMagic> getRegistryType() {
        return BaseMagic.class;
    }

    public String getI18NName(){
        // Translation key is "magic." plus the tag name; the description key below appends ".des".
        return I18n.func_135052_a("magic."+this.getMagicTagName());
    }

    public String getI18NDescribe(){
        return I18n.func_135052_a("magic."+this.getMagicTagName()+".des");
    }
}
