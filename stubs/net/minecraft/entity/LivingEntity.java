// Stand-in for Minecraft's LivingEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluid;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class LivingEntity extends Entity {
    private Map<Attribute, ModifiableAttributeInstance> attributes;
    private Map<Effect, EffectInstance> activeEffects;
    private Map<EquipmentSlotType, ItemStack> equipment;
    private float health, absorption;
    private ItemStack useItem;
    private int useItemRemaining;
    private Hand usingHand;
    public int invulnerableTime, hurtTime, deathTime; // host: hurt cooldown (20 after a full hit), hurt flash, ticks since death
    private float lastHurt;
    private boolean dead;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp, lastHurtByPlayerTime;
    private LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;
    public float yBodyRot, yHeadRot; // host
    public float forwardInput; // host: the forward key held (1 ahead, -1 back, 0 none); steers a saddled mount
    private BlockPos sleepingPos;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        attributes = new LinkedHashMap<>();
        AttributeModifierMap defaults = AttributeModifierMap.defaultsOf(type);
        if (defaults == null) defaults = livingAttributes().func_233813_a_();
        for (Map.Entry<Attribute, Double> e : defaults.bases().entrySet()) attributes.put(e.getKey(), new ModifiableAttributeInstance(e.getKey(), e.getValue()));
        activeEffects = new LinkedHashMap<>();
        equipment = new EnumMap<>(EquipmentSlotType.class);
        useItem = ItemStack.field_190927_a;
        health = func_110138_aP();
    }

    // host: the attributes every living entity has, with their base values
    public static AttributeModifierMap.MutableAttribute livingAttributes() {
        return new AttributeModifierMap.MutableAttribute().add(Attributes.field_233818_a_).add(Attributes.field_233820_c_)
                .add(Attributes.field_233821_d_).add(Attributes.field_233826_i_).add(Attributes.field_233827_j_);
    }

    // ---- attributes and health
    public ModifiableAttributeInstance func_110148_a(Attribute a) { return attributes.get(a); }
    public double func_233637_b_(Attribute a) {
        ModifiableAttributeInstance i = attributes.get(a);
        if (i == null) throw new IllegalArgumentException("Can't find attribute " + a + " on " + this);
        return i.func_111126_e();
    }
    public float func_110138_aP() { return (float) func_233637_b_(Attributes.field_233818_a_); }
    public float func_110143_aJ() { return health; }
    public void func_70606_j(float h) { health = Math.max(0.0F, Math.min(h, func_110138_aP())); }
    /**
     * No heal event is posted here, unlike Forge, whose heal lets listeners change or cancel the
     * amount first.
     */
    public void func_70691_i(float amount) { if (health > 0) func_70606_j(health + amount); }
    public float getAbsorption() { return absorption; } // host
    public void setAbsorption(float a) { absorption = Math.max(0.0F, a); } // host
    public boolean func_233643_dh_() { return health <= 0.0F; }
    @Override public boolean func_70089_S() { return !field_70128_L && health > 0.0F; }
    @Override public boolean func_70067_L() { return !field_70128_L; }
    public boolean func_70631_g_() { return false; }
    public boolean func_230285_a_(Fluid fluid) { return false; }
    public CreatureAttribute getMobType() { return CreatureAttribute.UNDEFINED; } // host: the kind of creature, for damage bonuses
    public boolean func_213336_c(LivingEntity target) { return !target.func_175149_v(); }
    public java.util.Random func_70681_au() { return field_70146_Z; }
    @Override public float func_70047_e() { return func_213302_cg() * 0.85F; }

    // ---- attackers
    public void func_70604_c(LivingEntity e) { lastHurtByMob = e; lastHurtByMobTimestamp = field_70173_aa; }
    public LivingEntity func_70643_av() { return lastHurtByMob; }
    public int func_142015_aE() { return lastHurtByMobTimestamp; }
    public void setLastHurtMob(Entity e) { lastHurtMob = e instanceof LivingEntity ? (LivingEntity) e : null; lastHurtMobTimestamp = field_70173_aa; } // host
    public LivingEntity func_110144_aD() { return lastHurtMob; }
    public int func_142013_aG() { return lastHurtMobTimestamp; }

    // ---- equipment
    public ItemStack func_184582_a(EquipmentSlotType slot) { ItemStack s = equipment.get(slot); return s == null ? ItemStack.field_190927_a : s; }
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack func_184586_b(Hand hand) { return func_184582_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND); }
    public void func_184611_a(Hand hand, ItemStack stack) { func_184201_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack); }
    public ItemStack func_184614_ca() { return func_184582_a(EquipmentSlotType.MAINHAND); }
    public ItemStack func_184592_cb() { return func_184582_a(EquipmentSlotType.OFFHAND); }
    // host: the armour pieces, feet first
    public List<ItemStack> armorItems() {
        List<ItemStack> l = new ArrayList<>();
        for (EquipmentSlotType s : EquipmentSlotType.values()) if (!s.isHand()) l.add(func_184582_a(s));
        return l;
    }

    // ---- item use
    public void func_184598_c(Hand hand) {
        // No use-start event is posted here, unlike Forge, where listeners may change the use
        // duration or cancel a use whose duration comes out as zero.
        ItemStack s = func_184586_b(hand);
        if (s.func_190926_b() || func_184587_cr()) return;
        useItem = s; usingHand = hand;
        useItemRemaining = s.func_77973_b().func_77626_a(s);
    }
    public boolean func_184587_cr() { return !useItem.func_190926_b(); }
    public ItemStack func_184607_cu() { return useItem; }
    public int func_184605_cv() { return useItemRemaining; }
    public int func_184612_cw() { return func_184587_cr() ? useItem.func_77973_b().func_77626_a(useItem) - useItemRemaining : 0; }
    public void func_184597_cx() {
        if (!useItem.func_190926_b()) useItem.func_77973_b().func_77615_a(useItem, field_70170_p, this, useItemRemaining);
        func_184602_cy();
    }
    public void func_184602_cy() { useItem = ItemStack.field_190927_a; useItemRemaining = 0; }
    private void updatingUsingItem() {
        if (!func_184587_cr()) return;
        ItemStack inHand = func_184586_b(usingHand);
        if (inHand != useItem && (inHand.func_190926_b() || inHand.func_77973_b() != useItem.func_77973_b())) { func_184602_cy(); return; }
        useItem = inHand;
        useItem.func_77973_b().func_219972_a(field_70170_p, this, useItem, useItemRemaining);
        // When the duration runs out, the use only stops. Vanilla instead finishes it, running the
        // item's finish hook, as in eating or drinking, and putting the result in the hand.
        if (func_184587_cr() && --useItemRemaining <= 0) func_184602_cy(); // ran its full duration
    }

    // ---- effects
    public boolean func_195064_c(EffectInstance inst) {
        // Unlike vanilla, no can-be-affected check and no Forge effect event come before the
        // effect is added.
        EffectInstance old = activeEffects.get(inst.func_188419_a());
        if (old == null) {
            activeEffects.put(inst.func_188419_a(), inst);
            onEffectStarted(inst);
            return true;
        }
        int oldAmp = old.func_76458_c();
        if (old.update(inst)) { onEffectChanged(old, oldAmp); return true; }
        return false;
    }
    public boolean func_195063_d(Effect effect) {
        EffectInstance inst = activeEffects.remove(effect);
        if (inst == null) return false;
        onEffectEnded(inst);
        return true;
    }
    public boolean func_70644_a(Effect effect) { return activeEffects.containsKey(effect); }
    public EffectInstance func_70660_b(Effect effect) { return activeEffects.get(effect); }
    public Collection<EffectInstance> func_70651_bq() { return activeEffects.values(); }
    private void onEffectStarted(EffectInstance i) { i.func_188419_a().addModifiersTo(this, i.func_76458_c()); updateGlowing(); }
    private void onEffectChanged(EffectInstance i, int oldAmp) {
        i.func_188419_a().removeModifiersFrom(this, oldAmp);
        i.func_188419_a().addModifiersTo(this, i.func_76458_c());
    }
    private void onEffectEnded(EffectInstance i) { i.func_188419_a().removeModifiersFrom(this, i.func_76458_c()); updateGlowing(); }
    private void updateGlowing() { func_70052_a(6, activeEffects.containsKey(Effects.field_188423_x)); }
    private void tickEffects() {
        for (Effect effect : new ArrayList<>(activeEffects.keySet())) {
            final EffectInstance inst = activeEffects.get(effect);
            if (inst == null) continue; // removed by an earlier effect this tick
            final int amp = inst.func_76458_c();
            boolean running = inst.tick(this, () -> onEffectChanged(inst, amp));
            if (!running && activeEffects.get(effect) == inst) {
                activeEffects.remove(effect);
                onEffectEnded(inst);
            }
        }
    }

    // ---- damage
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Unlike vanilla, hurt here has no invulnerability or fire-resistance check, no shield
        // blocking, no knockback and no totem before death.
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (field_70170_p.field_72995_K || func_233643_dh_()) return false;
        if (func_70608_bn()) func_213366_dy();
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) return false;
            actuallyHurt(source, amount - lastHurt);
            lastHurt = amount;
        } else {
            lastHurt = amount;
            invulnerableTime = 20;
            actuallyHurt(source, amount);
            hurtTime = 10;
        }
        Entity attacker = source.func_76346_g();
        if (attacker instanceof LivingEntity) func_70604_c((LivingEntity) attacker);
        if (attacker instanceof PlayerEntity) lastHurtByPlayerTime = 100;
        if (func_233643_dh_()) func_70645_a(source);
        return true;
    }
    private void actuallyHurt(DamageSource source, float amount) {
        // Armour loses no durability and no hurt or damage event is posted, though vanilla does
        // both at this step.
        amount = damageAfterArmor(source, amount);
        amount = func_70672_c(source, amount);
        float before = amount;
        amount = Math.max(amount - absorption, 0.0F);
        setAbsorption(absorption - (before - amount));
        if (amount != 0.0F) func_70606_j(health - amount);
    }
    // host: armour points and toughness lower damage unless the source bypasses armour
    protected float damageAfterArmor(DamageSource source, float amount) {
        if (source.bypassesArmor() || func_110148_a(Attributes.field_233826_i_) == null) return amount;
        float armor = (float) func_233637_b_(Attributes.field_233826_i_);
        float tough = func_110148_a(Attributes.field_233827_j_) == null ? 0 : (float) func_233637_b_(Attributes.field_233827_j_);
        float f = 2.0F + tough / 4.0F;
        float f1 = Math.max(armor * 0.2F, Math.min(armor - amount / f, 20.0F));
        return amount * (1.0F - f1 / 25.0F);
    }
    /** Resistance takes 20% per level, then the armour enchantments' protection (capped at 20 points, 4% each). */
    protected float func_70672_c(DamageSource source, float amount) {
        EffectInstance res = activeEffects.get(Effects.field_76429_m);
        // A source that bypasses magic still goes through resistance and protection here, which
        // vanilla skips for such sources.
        if (res != null && source != DamageSource.OUT_OF_WORLD) amount = Math.max(amount * (25 - (res.func_76458_c() + 1) * 5) / 25.0F, 0.0F);
        if (amount <= 0.0F) return 0.0F;
        int k = EnchantmentHelper.getDamageProtection(armorItems(), source);
        if (k > 0) amount = amount * (1.0F - Math.max(0, Math.min(k, 20)) / 25.0F);
        return amount;
    }
    public void func_70645_a(DamageSource source) {
        // Dying here posts no death event and drops no loot-table items or experience. Looting is
        // always 0, where vanilla takes it from the killer.
        if (dead) return;
        dead = true;
        if (!field_70170_p.field_72995_K) func_213333_a(source, 0, lastHurtByPlayerTime > 0);
    }
    protected void func_213333_a(DamageSource source, int looting, boolean recentlyHit) {}
    public boolean hasDied() { return dead; } // host: die has run

    // host: a melee hit's damage on the target: attack damage (a held sword or axe adds its damage beyond the bare hand's 1) plus the main hand's enchantment bonus
    public float meleeDamageAgainst(Entity target) {
        float f = func_110148_a(Attributes.field_233823_f_) == null ? 0 : (float) func_233637_b_(Attributes.field_233823_f_);
        net.minecraft.item.Item w = func_184614_ca().func_77973_b();
        if (w instanceof net.minecraft.item.SwordItem) f += ((net.minecraft.item.SwordItem) w).getAttackDamage() - 1.0F;
        else if (w instanceof net.minecraft.item.AxeItem) f += ((net.minecraft.item.AxeItem) w).getAttackDamage() - 1.0F;
        return target instanceof LivingEntity ? f + EnchantmentHelper.damageBonus(func_184614_ca(), (LivingEntity) target) : f;
    }
    // host: after a melee hit landed: the target's post-hurt and this one's post-attack enchantment hooks
    public void runHitEnchantments(Entity target) { EnchantmentHelper.afterMeleeHit(this, target); }
    public boolean func_70652_k(Entity target) { setLastHurtMob(target); return false; }

    // ---- sleeping, flying, body
    public void func_213342_e(BlockPos pos) {
        // Unlike vanilla, sleeping here does not dismount the entity, set the sleeping pose or
        // mark the bed occupied.
        sleepingPos = pos;
        func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.6875, pos.func_177952_p() + 0.5);
        func_213317_d(Vector3d.field_186680_a);
    }
    /**
     * This only forgets the bed. Vanilla also frees the bed, stands the entity up beside it and
     * resets its pose.
     */
    public void func_213366_dy() { sleepingPos = null; }
    public boolean func_70608_bn() { return sleepingPos != null; }
    public boolean func_184613_cA() { return getSharedFlag(7); }
    @Override public void func_181013_g(float rot) { yBodyRot = rot; }

    // ---- ticking
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        updatingUsingItem();
        func_70636_d();
        for (Entity rider : getPassengerList()) rider.func_70107_b(func_226277_ct_(), func_226278_cu_() + func_213302_cg() * 0.75, func_226281_cx_()); // riders move with it
    }
    @Override
    public void func_70030_z() {
        // This base tick deals no suffocation or drowning damage, which vanilla's base tick
        // applies.
        super.func_70030_z();
        if (invulnerableTime > 0) invulnerableTime--;
        if (hurtTime > 0) hurtTime--;
        if (lastHurtByPlayerTime > 0) lastHurtByPlayerTime--;
        if (func_233643_dh_() && !field_70128_L && ++deathTime >= 20) func_70106_y();
        if (lastHurtByMob != null && (!lastHurtByMob.func_70089_S() || field_70173_aa - lastHurtByMobTimestamp > 100)) func_70604_c(null);
        if (lastHurtMob != null && !lastHurtMob.func_70089_S()) lastHurtMob = null;
        tickEffects();
    }
    @Override protected void fellOutOfWorld() { func_70097_a(DamageSource.OUT_OF_WORLD, 4.0F); }
    /** Falls of more than 3 blocks hurt, 1 per block beyond. */
    @Override protected void landedAfterFall(float distance) {
        // Jump boost does not shorten the fall here, as it does in vanilla.
        int d = (int) Math.ceil(distance - 3.0F);
        if (d > 0 && !field_70170_p.field_72995_K) func_70097_a(DamageSource.FALL, d);
    }
    /** Moves by the motion, then gravity (slow falling, levitation) and drag. */
    public void func_70636_d() {
        if (func_70608_bn() || func_233643_dh_()) { func_213317_d(Vector3d.field_186680_a); return; }
        if (func_184218_aH()) { func_213317_d(Vector3d.field_186680_a); field_70143_R = 0; return; } // a rider moves with its vehicle only
        Vector3d m = func_213322_ci();
        if (Math.abs(m.field_72450_a) < 0.003) m = new Vector3d(0, m.field_72448_b, m.field_72449_c);
        if (Math.abs(m.field_72448_b) < 0.003) m = new Vector3d(m.field_72450_a, 0, m.field_72449_c);
        if (Math.abs(m.field_72449_c) < 0.003) m = new Vector3d(m.field_72450_a, m.field_72448_b, 0);
        func_213317_d(m);
        boolean slowFall = m.field_72448_b <= 0 && func_70644_a(Effects.field_204839_B);
        double g = slowFall ? 0.01 : 0.08;
        if (slowFall || func_70644_a(Effects.field_188424_y)) field_70143_R = 0;
        func_213315_a(MoverType.SELF, m);
        m = func_213322_ci();
        double y = m.field_72448_b;
        EffectInstance lev = activeEffects.get(Effects.field_188424_y);
        if (lev != null) y += (0.05 * (lev.func_76458_c() + 1) - y) * 0.2;
        else if (!func_189652_ae()) y -= g;
        // Ground drag is fixed at the value for ordinary blocks, whereas vanilla uses the
        // slipperiness of the block underfoot, so ice does not slide further here.
        double drag = field_70122_E ? 0.546 : 0.91;
        func_213293_j(m.field_72450_a * drag, y * 0.98, m.field_72449_c * drag);
    }

    // ---- saving
    @Override
    protected void func_213281_b(CompoundNBT nbt) {
        nbt.func_74776_a("Health", health);
        nbt.func_74776_a("AbsorptionAmount", absorption);
        nbt.func_74768_a("HurtTime", hurtTime);
        nbt.func_74768_a("DeathTime", deathTime);
        // Attributes and effects are stored as compounds keyed A0, E0 and so on with a Count, not
        // as the lists vanilla writes under these keys.
        CompoundNBT attrs = new CompoundNBT();
        int n = 0;
        for (ModifiableAttributeInstance i : attributes.values()) {
            if (i.attribute().getRegistryName() == null) continue;
            CompoundNBT a = new CompoundNBT();
            a.putString("Name", i.attribute().getRegistryName().toString());
            a.putDouble("Base", i.func_111125_b());
            int k = 0;
            for (AttributeModifier m : i.modifiers()) {
                if (!i.isPermanent(m.id())) continue;
                CompoundNBT mc = new CompoundNBT();
                mc.func_186854_a("UUID", m.id()); mc.putString("Name", m.name()); mc.putDouble("Amount", m.amount()); mc.func_74768_a("Operation", m.operation().ordinal());
                a.func_218657_a("M" + k++, mc);
            }
            a.func_74768_a("Modifiers", k);
            attrs.func_218657_a("A" + n++, a);
        }
        attrs.func_74768_a("Count", n);
        nbt.func_218657_a("Attributes", attrs);
        CompoundNBT effects = new CompoundNBT();
        n = 0;
        for (EffectInstance e : activeEffects.values()) effects.func_218657_a("E" + n++, e.save(new CompoundNBT()));
        effects.func_74768_a("Count", n);
        nbt.func_218657_a("ActiveEffects", effects);
        CompoundNBT equip = new CompoundNBT();
        for (EquipmentSlotType s : EquipmentSlotType.values()) if (!func_184582_a(s).func_190926_b()) equip.func_218657_a(s.name(), func_184582_a(s).serializeNBT());
        nbt.func_218657_a("Equipment", equip);
    }
    @Override
    protected void func_70037_a(CompoundNBT nbt) {
        CompoundNBT attrs = nbt.func_74775_l("Attributes");
        for (int n = 0, c = attrs.func_74762_e("Count"); n < c; n++) {
            CompoundNBT a = attrs.func_74775_l("A" + n);
            Attribute at = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(a.func_74779_i("Name")));
            ModifiableAttributeInstance i = at == null ? null : attributes.get(at);
            if (i == null) continue;
            i.func_111128_a(a.getDouble("Base"));
            for (int k = 0, mc = a.func_74762_e("Modifiers"); k < mc; k++) {
                CompoundNBT m = a.func_74775_l("M" + k);
                i.func_233769_c_(new AttributeModifier(m.func_186857_a("UUID"), m.func_74779_i("Name"), m.getDouble("Amount"), AttributeModifier.Operation.values()[m.func_74762_e("Operation")]));
            }
        }
        CompoundNBT effects = nbt.func_74775_l("ActiveEffects");
        for (int n = 0, c = effects.func_74762_e("Count"); n < c; n++) {
            EffectInstance e = EffectInstance.load(effects.func_74775_l("E" + n));
            if (e != null) { activeEffects.put(e.func_188419_a(), e); onEffectStarted(e); }
        }
        CompoundNBT equip = nbt.func_74775_l("Equipment");
        for (EquipmentSlotType s : EquipmentSlotType.values())
            if (equip.func_150297_b(s.name(), 10)) func_184201_a(s, ItemStack.func_199557_a(equip.func_74775_l(s.name())));
        absorption = nbt.func_74760_g("AbsorptionAmount");
        hurtTime = nbt.func_74762_e("HurtTime");
        deathTime = nbt.func_74762_e("DeathTime");
        // Only a float Health tag is read here, while vanilla accepts any numeric tag.
        if (nbt.func_150297_b("Health", 5)) func_70606_j(nbt.func_74760_g("Health"));
    }
}
