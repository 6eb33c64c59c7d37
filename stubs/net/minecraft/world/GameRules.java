// Stand-in for Minecraft's GameRules: only what this mod calls; plain behaviour.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

/** The world's switches, each at its default until the host changes it. */
public class GameRules {
    public static final RuleKey<BooleanValue> field_223598_a = new RuleKey<>("doFireTick", true);

    private final Map<RuleKey<BooleanValue>, Boolean> values = new HashMap<>();

    public boolean func_223586_b(RuleKey<BooleanValue> key) { Boolean v = values.get(key); return v == null ? key.defaultValue : v; }
    // host: change a switch
    public void set(RuleKey<BooleanValue> key, boolean value) { values.put(key, value); }

    public static final class RuleKey<T> {
        private final String id;
        private final boolean defaultValue;
        private RuleKey(String id, boolean defaultValue) { this.id = id; this.defaultValue = defaultValue; }
        @Override public String toString() { return id; }
    }
    public static class BooleanValue {}
}
