// Stand-in for Minecraft's GoalSelector: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    // host: one registered goal with its priority and running state
    static final class Entry {
        final int priority; final Goal goal; boolean running;
        Entry(int p, Goal g) { priority = p; goal = g; }
    }
    private final List<Entry> entries = new ArrayList<>();
    private final Map<Goal.Flag, Entry> locks = new EnumMap<>(Goal.Flag.class);
    private final EnumSet<Goal.Flag> disabled = EnumSet.noneOf(Goal.Flag.class);

    public void func_75776_a(int priority, Goal goal) {
        int i = 0;
        while (i < entries.size() && entries.get(i).priority <= priority) i++;
        entries.add(i, new Entry(priority, goal)); // kept sorted by priority, then by insertion
    }

    public void removeGoal(Goal goal) { // host
        for (Entry e : new ArrayList<>(entries)) if (e.goal == goal) { if (e.running) stop(e); entries.remove(e); }
    }

    public void setFlagEnabled(Goal.Flag f, boolean on) { if (on) disabled.remove(f); else disabled.add(f); } // host

    private boolean blocked(Entry e) {
        for (Goal.Flag f : e.goal.getFlags()) if (disabled.contains(f)) return true;
        return false;
    }

    private void stop(Entry e) {
        e.running = false;
        e.goal.func_75251_c();
        for (Goal.Flag f : e.goal.getFlags()) if (locks.get(f) == e) locks.remove(f);
    }

    // host: one pass per server tick: stop what may not go on, start what may start (pre-empting by flag), tick the running
    public void tick() {
        for (Entry e : new ArrayList<>(entries)) if (e.running && (blocked(e) || !e.goal.func_75253_b())) stop(e);
        for (Entry e : new ArrayList<>(entries)) {
            if (e.running || blocked(e)) continue;
            boolean free = true;
            for (Goal.Flag f : e.goal.getFlags()) {
                Entry o = locks.get(f);
                if (o != null && !(o.priority > e.priority && o.goal.isInterruptable())) { free = false; break; }
            }
            if (!free || !e.goal.func_75250_a()) continue;
            for (Goal.Flag f : e.goal.getFlags()) {
                Entry o = locks.get(f);
                if (o != null && o.running) stop(o);
                locks.put(f, e);
            }
            e.running = true;
            e.goal.func_75249_e();
        }
        for (Entry e : new ArrayList<>(entries)) if (e.running) e.goal.func_75246_d();
    }
}
