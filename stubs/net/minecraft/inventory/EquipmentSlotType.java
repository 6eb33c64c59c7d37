// Stand-in for Minecraft's EquipmentSlotType: only what this mod calls; plain behaviour.
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND(true), OFFHAND(true), FEET(false), LEGS(false), CHEST(false), HEAD(false);

    private final boolean hand;
    EquipmentSlotType(boolean hand) { this.hand = hand; }
    public boolean isHand() { return hand; } // host: a hand slot rather than an armour slot
}
