// Stand-in for Minecraft's AttributeModifier: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

/**
 * Equality here is object identity, unlike Minecraft, where two modifiers with the same UUID are
 * equal and hash alike.
 */
public class AttributeModifier {
    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }

    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(String name, double amount, Operation operation) { this(UUID.randomUUID(), name, amount, operation); }
    public AttributeModifier(UUID id, String name, double amount, Operation operation) { this.id = id; this.name = name; this.amount = amount; this.operation = operation; }

    public UUID id() { return id; } // host
    public String name() { return name; } // host
    public double amount() { return amount; } // host
    public Operation operation() { return operation; } // host

    @Override public String toString() { return "AttributeModifier{" + name + " " + operation + " " + amount + " " + id + "}"; }
}
