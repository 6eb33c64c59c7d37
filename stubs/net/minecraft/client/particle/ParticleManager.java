// Stand-in for Minecraft's ParticleManager: only what this mod calls; plain behaviour.
package net.minecraft.client.particle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.ResourceLocation;

/** Makes particles through the registered factories, ticks them and drops them when they end. */
public class ParticleManager {
    private final Map<ParticleType<?>, IParticleFactory<?>> factories = new IdentityHashMap<>();
    private final Map<ParticleType<?>, SpriteSet> spriteSets = new IdentityHashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    /** register: the factory gets the type's sprite set, read from assets/<ns>/particles/<path>.json (which must exist) */
    public <T extends IParticleData> void func_215234_a(ParticleType<T> type, IParticleMetaFactory<T> metaFactory) {
        SpriteSet set = new SpriteSet(type);
        set.sprites(); // as the client's resource load: the description must be there
        spriteSets.put(type, set);
        factories.put(type, metaFactory.create(set));
    }

    // host: ClientWorld.addParticle lands here: the type's factory makes the particle (a type without a factory,
    // i.e. a vanilla one, gets a plain sprite particle), which joins the live list. Returns it (null if none made).
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Particle createParticle(ClientWorld level, IParticleData data, double x, double y, double z, double xd, double yd, double zd) {
        ParticleType<?> type = data.getType();
        IParticleFactory f = factories.get(type);
        Particle p = f != null ? f.func_199234_a(data, level, x, y, z, xd, yd, zd) : new PlainParticle(level, x, y, z, xd, yd, zd);
        if (p != null) {
            p.setParticleData(data);
            particles.add(p);
        }
        return p;
    }

    // host: tick every live particle, then drop the ended ones
    public void tick() {
        for (Particle p : new ArrayList<>(particles)) if (p.isAlive()) p.func_189213_a();
        particles.removeIf(p -> !p.isAlive());
    }

    // host: record every live particle in the draw list
    public void render() {
        for (Particle p : particles) {
            IParticleData d = p.particleData();
            String name = d == null ? null : String.valueOf(d.getType().getRegistryName());
            float[] c = p.color();
            int argb = (Math.round(c[3] * 255) << 24) | (Math.round(c[0] * 255) << 16) | (Math.round(c[1] * 255) << 8) | Math.round(c[2] * 255);
            Minecraft.func_71410_x().draw(new Minecraft.DrawRecord("particle", name, p.sprite() == null ? null : p.sprite().toString(),
                p.x(), p.y(), p.z(), 0, 0, argb, p.func_217558_b() + " quadSize=" + p.quadSize()));
        }
    }

    // host: the live particles
    public List<Particle> particles() { return Collections.unmodifiableList(particles); }

    // host: the live particles made for one type
    public List<Particle> particlesOf(IParticleData type) {
        List<Particle> out = new ArrayList<>();
        for (Particle p : particles) if (p.particleData() != null && p.particleData().getType() == type.getType()) out.add(p);
        return out;
    }

    // host: the sprite set a factory got for the type (null if none registered)
    public IAnimatedSprite spriteSet(ParticleType<?> type) { return spriteSets.get(type); }

    // host: drop every particle
    public void clear() { particles.clear(); }

    public interface IParticleMetaFactory<T extends IParticleData> { IParticleFactory<T> create(IAnimatedSprite sprite); }

    // host: the textures of a particle description, read when its factory is registered
    static final class SpriteSet implements IAnimatedSprite {
        static final ResourceLocation MISSING = new ResourceLocation("minecraft", "missingno");
        private final ParticleType<?> type;
        private List<ResourceLocation> sprites;

        SpriteSet(ParticleType<?> type) { this.type = type; }

        List<ResourceLocation> sprites() {
            if (sprites != null) return sprites;
            sprites = new ArrayList<>();
            ResourceLocation id = type.getRegistryName();
            if (id == null) return sprites;
            String path = "assets/" + id.func_110624_b() + "/particles/" + id.func_110623_a() + ".json";
            try (InputStream in = ParticleManager.class.getClassLoader().getResourceAsStream(path)) {
                if (in == null) throw new IllegalStateException("Missing texture list for particle " + id);
                JsonObject o = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                if (o.has("textures"))
                    for (JsonElement e : o.getAsJsonArray("textures")) {
                        String t = e.getAsString();
                        ResourceLocation s = t.contains(":") ? new ResourceLocation(t) : new ResourceLocation(id.func_110624_b(), t);
                        // a sprite is the image textures/particle/<path>.png; a missing image shows as the missing texture
                        boolean image = ParticleManager.class.getClassLoader().getResource("assets/" + s.func_110624_b() + "/textures/particle/" + s.func_110623_a() + ".png") != null;
                        sprites.add(image ? s : MISSING);
                    }
            } catch (IllegalStateException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException("bad particle description " + path, e);
            }
            return sprites;
        }

        @Override
        public ResourceLocation spriteForAge(int age, int lifetime) {
            List<ResourceLocation> s = sprites();
            if (s.isEmpty()) return null;
            int i = lifetime <= 0 ? 0 : age * (s.size() - 1) / lifetime;
            return s.get(Math.max(0, Math.min(s.size() - 1, i)));
        }

        @Override
        public ResourceLocation randomSprite(Random random) {
            List<ResourceLocation> s = sprites();
            return s.isEmpty() ? null : s.get(random.nextInt(s.size()));
        }
    }

    // host: a particle of a type with no registered factory (the vanilla ones): keeps the given motion
    static final class PlainParticle extends SpriteTexturedParticle {
        PlainParticle(ClientWorld level, double x, double y, double z, double xd, double yd, double zd) {
            super(level, x, y, z);
            field_187129_i = xd; field_187130_j = yd; field_187131_k = zd;
        }

        @Override
        public IParticleRenderType func_217558_b() { return IParticleRenderType.field_217602_b; }
    }
}
