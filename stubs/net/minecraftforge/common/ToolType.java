// Stand-in for Forge's ToolType: only what this mod calls; plain behaviour.
package net.minecraftforge.common;

import java.util.concurrent.ConcurrentHashMap;

/** A kind of tool that can harvest a block (the block's harvest tool). */
public final class ToolType {
    private static final ConcurrentHashMap<String, ToolType> VALUES = new ConcurrentHashMap<>();

    public static final ToolType AXE = get("axe");

    private final String name;

    private ToolType(String name) { this.name = name; }

    public static ToolType get(String name) { return VALUES.computeIfAbsent(name, ToolType::new); }

    public String getName() { return name; }
    @Override public String toString() { return name; }
}
