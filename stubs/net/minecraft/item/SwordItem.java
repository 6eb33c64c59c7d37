// Stand-in for Minecraft's SwordItem: a melee weapon with its attack damage; plain behaviour.
package net.minecraft.item;

public class SwordItem extends Item {
    private final float attackDamage;
    public SwordItem(float attackDamage, Properties p) { super(p); this.attackDamage = attackDamage; } // host
    public float getAttackDamage() { return attackDamage; } // host: damage a hit with it deals
}
