// Stand-in for Forge's ForgeConfigSpec: only what this mod calls; plain behaviour.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Predicate;
import java.util.function.Supplier;

/** A config layout: values with paths, defaults, checks and comments. Values read their defaults until a file is loaded. */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;
    private CommentedConfig loaded;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
        this.values = values; this.sectionComments = sectionComments;
        for (ConfigValue<?> v : values) v.spec = this;
    }

    // host: reads the TOML file (made when missing), replaces missing or invalid values by their defaults with their comments, writes it back.
    public void loadFrom(Path file) {
        try {
            if (file.getParent() != null) Files.createDirectories(file.getParent());
            CommentedFileConfig cfg = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
            cfg.load();
            for (Map.Entry<List<String>, String> e : sectionComments.entrySet()) cfg.setComment(e.getKey(), e.getValue());
            for (ConfigValue<?> v : values) {
                Object raw = cfg.get(v.path);
                if (!v.accepts(raw)) cfg.set(v.path, v.defaultValue);
                if (v.comment != null) cfg.setComment(v.path, v.comment);
            }
            cfg.save();
            loaded = CommentedConfig.copy(cfg);
            cfg.close();
        } catch (java.io.IOException e) {
            throw new RuntimeException("Could not load config " + file, e);
        }
    }

    // host: whether a file has been loaded.
    public boolean isLoaded() { return loaded != null; }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private String comment;

        /** The comment of the next value or section. */
        public Builder comment(String comment) { this.comment = comment; return this; }

        public Builder push(String path) {
            currentPath.addAll(Arrays.asList(path.split("\\.")));
            if (comment != null) { sectionComments.put(new ArrayList<>(currentPath), comment); comment = null; }
            return this;
        }

        public Builder pop() {
            if (currentPath.isEmpty()) throw new IllegalArgumentException("Attempted to pop more elements than pushed");
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(fullPath(path), defaultValue, comment));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(fullPath(path), defaultValue, min, max, comment));
        }

        private List<String> fullPath(String path) {
            List<String> p = new ArrayList<>(currentPath);
            p.addAll(Arrays.asList(path.split("\\.")));
            for (ConfigValue<?> v : values) if (v.path.equals(p)) throw new IllegalArgumentException("Duplicate config value " + p);
            return p;
        }

        private <V extends ConfigValue<?>> V add(V v) { values.add(v); comment = null; return v; }

        public ForgeConfigSpec build() {
            if (!currentPath.isEmpty()) throw new IllegalArgumentException("Missing pop() before build(): " + currentPath);
            return new ForgeConfigSpec(new ArrayList<>(values), new LinkedHashMap<>(sectionComments));
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        final List<String> path;
        final T defaultValue;
        final String comment;
        private final Predicate<Object> validator;
        ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, String comment, Predicate<Object> validator) {
            this.path = Collections.unmodifiableList(path); this.defaultValue = defaultValue; this.comment = comment; this.validator = validator;
        }

        boolean accepts(Object raw) { return raw != null && validator.test(raw); }

        /** The loaded file's value, or the default while no file is loaded. */
        @Override
        public T get() {
            // A value whose spec has not been built yet gives its default here. Forge instead
            // throws an error saying the spec is not built.
            if (spec == null || spec.loaded == null) return defaultValue;
            Object raw = spec.loaded.get(path);
            return accepts(raw) ? convert(raw) : defaultValue;
        }

        @SuppressWarnings("unchecked")
        T convert(Object raw) { return (T) raw; }

        public List<String> getPath() { return path; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, String comment) { super(path, defaultValue, comment, o -> o instanceof Boolean); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, double min, double max, String comment) {
            super(path, defaultValue, comment == null ? "Range: " + min + " ~ " + max : comment + "\nRange: " + min + " ~ " + max,
                    o -> o instanceof Number && ((Number) o).doubleValue() >= min && ((Number) o).doubleValue() <= max);
        }

        @Override Double convert(Object raw) { return ((Number) raw).doubleValue(); }
    }
}
