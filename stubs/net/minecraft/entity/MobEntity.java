// Stand-in for Minecraft's MobEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.controller.LookController;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
    protected final GoalSelector field_70714_bg = new GoalSelector();
    protected final GoalSelector field_70715_bh = new GoalSelector();
    private final PathNavigator navigation;
    private final LookController lookControl;
    private final MovementController moveControl;
    private final EntitySenses sensing;
    private LivingEntity target;
    private boolean aggressive;
    private Entity leashHolder;
    private final Map<PathNodeType, Float> pathfindingMalus = new EnumMap<>(PathNodeType.class);
    private final Map<EquipmentSlotType, Float> dropChances = new EnumMap<>(EquipmentSlotType.class);

    // synced data (Entity constructor), then controllers and navigator, then the goals (server side only)
    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        this.navigation = createNavigator(world);
        this.lookControl = new LookController(this);
        this.moveControl = new MovementController(this);
        this.sensing = new EntitySenses(this);
        if (world != null && !world.field_72995_K) this.func_184651_r();
    }

    protected PathNavigator createNavigator(World world) { return new GroundPathNavigator(this, world); } // host

    protected void func_184651_r() { }

    @Nullable public LivingEntity func_70638_az() { return target; }
    public void func_70624_b(@Nullable LivingEntity t) { this.target = t; }

    public PathNavigator func_70661_as() { return navigation; }
    public LookController func_70671_ap() { return lookControl; }
    public MovementController func_70605_aq() { return moveControl; }
    public EntitySenses func_70635_at() { return sensing; }

    public float func_184643_a(PathNodeType t) { Float f = pathfindingMalus.get(t); return f != null ? f : t.getMalus(); }
    public void func_184644_a(PathNodeType t, float malus) { pathfindingMalus.put(t, malus); }

    public boolean func_110167_bD() { return leashHolder != null; }
    public int func_70646_bf() { return 40; }

    public void func_213395_q(boolean b) { aggressive = b; }
    public boolean func_213398_dR() { return aggressive; }

    public boolean func_213397_c(double distanceToClosestPlayer) { return true; }

    public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) { return ActionResultType.PASS; }

    public ActionResultType interact(PlayerEntity player, Hand hand) { return func_230254_b_(player, hand); } // host: a player's right click

    // daytime on the server with open sky above the mob
    public boolean func_204609_dp() {
        World w = this.field_70170_p;
        // Burns on every tick that meets these checks. Minecraft's own check also needs enough
        // brightness and a random roll, so there the burning only sometimes starts.
        if (w == null || w.field_72995_K || w.func_226690_K_()) return false;
        BlockPos p = this.func_233580_cy_();
        for (int y = p.func_177956_o() + 1; y < 256; y++)
            if (w.func_180495_p(new BlockPos(p.func_177958_n(), y, p.func_177952_p())).func_185904_a().func_76220_a()) return false;
        return true;
    }

    protected void burnInDaylight() { // host: zombies and skeletons catch fire by day without a helmet
        if (this.func_70089_S() && this.func_204609_dp() && this.func_184582_a(EquipmentSlotType.HEAD).func_190926_b())
            this.func_241209_g_(160);
    }

    protected double attributeOr(Attribute a, double missing) { // host
        return this.func_110148_a(a) != null ? this.func_233637_b_(a) : missing;
    }

    // melee hit: attack damage + the weapon's enchantment bonus, then the enchantments' post-attack / post-hurt hooks
    public boolean func_70652_k(Entity victim) {
        // Deals no attack knockback and sets no fire from Fire Aspect, both of which Minecraft's
        // melee attack applies.
        return hitWith(victim, this.meleeDamageAgainst(victim));
    }

    protected boolean hitWith(Entity victim, float damage) { // host: shared by melee and the plain ranged attacks
        boolean hurt = victim.func_70097_a(DamageSource.mobAttack(this), damage);
        if (hurt) {
            this.runHitEnchantments(victim);
            this.setLastHurtMob(victim);
        }
        return hurt;
    }

    // equipment lives in LivingEntity; a mob drops each piece with its drop chance
    public void setDropChance(EquipmentSlotType slot, float chance) { dropChances.put(slot, chance); } // host
    public float getDropChance(EquipmentSlotType slot) { Float f = dropChances.get(slot); return f != null ? f : 0.085F; } // host

    protected void func_213333_a(DamageSource source, int looting, boolean recentlyHit) {
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            ItemStack s = func_184582_a(slot);
            // Drops whether or not the mob was recently hit, drops items with Curse of Vanishing,
            // and never damages the dropped item. Minecraft drops a piece whose chance is 1 or
            // less only after a recent player hit, skips vanishing items, and randomly damages
            // those drops.
            if (s.func_190926_b() || this.func_70681_au().nextFloat() >= getDropChance(slot) + looting * 0.01F) continue;
            this.field_70170_p.func_217376_c(new ItemEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), s));
            func_184201_a(slot, ItemStack.field_190927_a);
        }
    }

    // goals and navigation run on the server before the living update
    public void func_70636_d() {
        if (this.field_70170_p != null && !this.field_70170_p.field_72995_K && this.func_70089_S()) serverAiStep();
        super.func_70636_d();
    }

    protected void serverAiStep() { // host
        field_70715_bh.tick();
        field_70714_bg.tick();
        navigation.tick();
        moveControl.tick();
        lookControl.tick();
    }
}
