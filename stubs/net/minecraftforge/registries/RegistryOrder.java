// Stand-in for Forge's registry event order: host plumbing for the loader; plain behaviour.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import net.minecraftforge.event.RegistryEvent;

// host: the Register events in Forge's order: blocks, items, the other built-in registries by name, then mod-made ones in creation order.
public final class RegistryOrder {
    private RegistryOrder() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<RegistryEvent.Register<?>> registerEvents() {
        List<ForgeRegistry<?>> builtIn = new ArrayList<>(), modMade = new ArrayList<>();
        ForgeRegistries.ITEMS.getKeys(); // makes sure the built-in registries exist
        for (ForgeRegistry<?> r : ForgeRegistry.ALL) (r.modMade ? modMade : builtIn).add(r);
        builtIn.remove(ForgeRegistries.BLOCKS); builtIn.remove(ForgeRegistries.ITEMS);
        builtIn.sort(Comparator.comparing(r -> r.getRegistryName().toString()));
        builtIn.add(0, (ForgeRegistry<?>) ForgeRegistries.ITEMS);
        builtIn.add(0, (ForgeRegistry<?>) ForgeRegistries.BLOCKS);
        builtIn.addAll(modMade);
        List<RegistryEvent.Register<?>> events = new ArrayList<>();
        for (ForgeRegistry r : builtIn) events.add(new RegistryEvent.Register(r));
        return events;
    }
}
