// Stand-in for the Caelus API's CaelusApi: only what this mod calls; plain behaviour.
package top.theillusivec4.caelus.api;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class CaelusApi {
    public static final String MODID = "caelus";
    private static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, MODID);

    /** caelus:elytra_flight: 1 or more lets a living entity fly with an elytra; entities start with 0. */
    public static final RegistryObject<Attribute> ELYTRA_FLIGHT = ATTRIBUTES.register("elytra_flight",
            () -> new RangedAttribute("caelus.elytraFlight", 0.0D, 0.0D, 1.0D).func_233753_a_(true));

    // host: the Caelus stand-in as a mod: registers its attribute on its mod bus and gives it to every living entity type.
    public static void setUpMod(IEventBus modBus) {
        ATTRIBUTES.register(modBus);
        modBus.listenFor(EntityAttributeModificationEvent.class, null, e -> e.getTypes().forEach(t -> e.add(t, ELYTRA_FLIGHT.get(), 0.0D)));
    }
}
