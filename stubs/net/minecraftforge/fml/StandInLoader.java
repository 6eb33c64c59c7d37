// Stand-in for Forge's mod loader (FML): host plumbing that loads the mods on the class path; plain behaviour.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.*;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryOrder;
import top.theillusivec4.caelus.api.CaelusApi;

// host: loads every mod named in a META-INF/mods.toml on the class path, as Forge does, once per JVM.
public final class StandInLoader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;", SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static Dist loadedSide;
    private static boolean loadedWithCaelus;
    private static final Map<String, Object> INSTANCES = new LinkedHashMap<>();

    private StandInLoader() {}

    /**
     * host: loads the mods for the physical side; caelusPresent = the Caelus API stand-in counts as the mod "caelus".
     * Order: mod list; per mod its bus, its @Mod.EventBusSubscriber classes (for this side), its @Mod class constructed;
     * then NewRegistry, Register<T> (blocks, items, the other built-in registries by name, mod-made ones last), the
     * COMMON configs (config/<modid>-common.toml in the working folder), EntityAttributeCreationEvent,
     * EntityAttributeModificationEvent, FMLCommonSetupEvent and, on the client, FMLClientSetupEvent and
     * ParticleFactoryRegisterEvent. A second call with the same arguments does nothing.
     */
    public static synchronized void loadMods(Dist side, boolean caelusPresent) {
        if (loadedSide != null) {
            if (loadedSide != side || loadedWithCaelus != caelusPresent)
                throw new IllegalStateException("Mods are already loaded for " + loadedSide + (loadedWithCaelus ? " with" : " without") + " Caelus; one load per JVM");
            return;
        }
        loadedSide = side; loadedWithCaelus = caelusPresent;
        FMLEnvironment.dist = side;
        ModList.get().addMod("minecraft");
        ModList.get().addMod("forge");
        Map<String, URL> mods = findMods();
        if (caelusPresent) ModList.get().addMod(CaelusApi.MODID);
        for (String id : mods.keySet()) ModList.get().addMod(id);

        List<IEventBus> buses = new ArrayList<>();
        if (caelusPresent) {
            IEventBus bus = FMLJavaModLoadingContext.modBusOf(CaelusApi.MODID);
            CaelusApi.setUpMod(bus);
            buses.add(bus);
        }
        for (Map.Entry<String, URL> mod : mods.entrySet()) buses.add(construct(mod.getKey(), mod.getValue(), side));
        ModLoadingContext.get().setActiveModId(null);

        postAll(buses, new RegistryEvent.NewRegistry());
        for (RegistryEvent.Register<?> event : RegistryOrder.registerEvents()) postAll(buses, event);

        for (ModConfig config : ModLoadingContext.get().configs())
            if (config.getType() == ModConfig.Type.COMMON) config.getSpec().loadFrom(Paths.get("config", config.getFileName()));

        Map<EntityType<? extends LivingEntity>, AttributeModifierMap> created = new LinkedHashMap<>();
        postAll(buses, new EntityAttributeCreationEvent(created));
        created.forEach(AttributeModifierMap::putDefaults);
        EntityAttributeModificationEvent modification = new EntityAttributeModificationEvent(AttributeModifierMap.typesWithDefaults());
        postAll(buses, modification);
        for (Map.Entry<EntityType<? extends LivingEntity>, Map<Attribute, Double>> e : modification.addedAttributes().entrySet())
            for (Map.Entry<Attribute, Double> a : e.getValue().entrySet()) AttributeModifierMap.addDefault(e.getKey(), a.getKey(), a.getValue());

        postAll(buses, new FMLCommonSetupEvent());
        if (side == Dist.CLIENT) {
            postAll(buses, new FMLClientSetupEvent());
            postAll(buses, new ParticleFactoryRegisterEvent());
        }
    }

    // host: the constructed @Mod object of a mod id, or null.
    // host: the side the mods were loaded for, null before loading.
    public static Dist loadedSide() { return loadedSide; }

    private static void postAll(List<IEventBus> buses, Event event) {
        for (IEventBus bus : buses) bus.post(event);
        if (event instanceof ParallelDispatchEvent) ((ParallelDispatchEvent) event).runQueuedWork();
    }

    /** Gives the mod its bus, registers its subscribers for this side, constructs its @Mod class; answers its bus. */
    private static IEventBus construct(String modId, URL root, Dist side) {
        ModLoadingContext.get().setActiveModId(modId);
        IEventBus modBus = FMLJavaModLoadingContext.modBusOf(modId);
        Class<?> modClass = null;
        List<Class<?>> classes = Collections.emptyList();
        for (URL r : candidateRoots(root)) {
            classes = annotatedClasses(r);
            for (Class<?> c : classes) if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)) modClass = c;
            if (modClass != null) break;
        }
        if (modClass == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class on the class path (mods.toml at " + root + ")");
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !(sub.modid().isEmpty() || sub.modid().equals(modId)) || !Arrays.asList(sub.value()).contains(side)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        try {
            INSTANCES.put(modId, modClass.getDeclaredConstructor().newInstance());
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Constructing mod " + modId + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Can't construct mod " + modId, e);
        }
        return modBus;
    }

    /** The root holding mods.toml first (a packed mod), then the class path's folders (classes and resources kept apart). */
    private static List<URL> candidateRoots(URL tomlRoot) {
        Set<URL> roots = new LinkedHashSet<>();
        roots.add(tomlRoot);
        try {
            for (Enumeration<URL> en = StandInLoader.class.getClassLoader().getResources(""); en.hasMoreElements(); ) roots.add(en.nextElement());
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return new ArrayList<>(roots);
    }

    /** Mod id -> class path root that holds its META-INF/mods.toml, from every mods.toml on the class path. */
    private static Map<String, URL> findMods() {
        Map<String, URL> mods = new LinkedHashMap<>();
        try {
            Enumeration<URL> tomls = StandInLoader.class.getClassLoader().getResources("META-INF/mods.toml");
            while (tomls.hasMoreElements()) {
                URL toml = tomls.nextElement();
                Config cfg;
                try (Reader r = new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8)) { cfg = new TomlParser().parse(r); }
                List<Config> list = cfg.get("mods");
                if (list == null) throw new IllegalStateException(toml + " has no [[mods]]");
                for (Config m : list) mods.put(m.get("modId"), new URL(toml, ".."));
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
        if (mods.isEmpty()) throw new IllegalStateException("No META-INF/mods.toml on the class path");
        return mods;
    }

    /** The classes under root that carry @Mod or @Mod.EventBusSubscriber (found in their bytes, then loaded uninitialised). */
    private static List<Class<?>> annotatedClasses(URL root) {
        List<String> names = new ArrayList<>();
        try {
            if ("jar".equals(root.getProtocol())) {
                JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) {
                    JarEntry e = en.nextElement();
                    if (e.getName().endsWith(".class") && hasAnnotation(readAll(jar.getInputStream(e)))) names.add(e.getName());
                }
            } else {
                Path dir = Paths.get(root.toURI());
                try (Stream<Path> files = Files.walk(dir)) {
                    for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator)
                        if (hasAnnotation(Files.readAllBytes(p))) names.add(dir.relativize(p).toString().replace(File.separatorChar, '/'));
                }
            }
        } catch (IOException | java.net.URISyntaxException e) { throw new RuntimeException("Can't scan mod classes at " + root, e); }
        Collections.sort(names);
        List<Class<?>> out = new ArrayList<>();
        for (String n : names) {
            try { out.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, StandInLoader.class.getClassLoader())); }
            catch (ClassNotFoundException e) { throw new RuntimeException(e); }
        }
        return out;
    }

    private static boolean hasAnnotation(byte[] b) {
        String s = new String(b, StandardCharsets.ISO_8859_1);
        return s.contains(MOD) || s.contains(SUBSCRIBER);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
