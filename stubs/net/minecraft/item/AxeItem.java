// Stand-in for Minecraft's AxeItem: an axe with its attack damage; plain behaviour.
package net.minecraft.item;

public class AxeItem extends Item {
    private final float attackDamage;
    public AxeItem(float attackDamage, Properties p) { super(p); this.attackDamage = attackDamage; } // host
    public float getAttackDamage() { return attackDamage; } // host: damage a hit with it deals
}
