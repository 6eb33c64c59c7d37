// Stand-in for Forge's IKeyConflictContext: what KeyBinding's Forge constructor takes; plain behaviour.
package net.minecraftforge.client.settings;

public interface IKeyConflictContext {
    /** Whether keys in this context act now. */
    boolean isActive();
    /** Whether two bindings on the same key in these contexts conflict. */
    boolean conflicts(IKeyConflictContext other);
}
