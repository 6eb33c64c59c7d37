// Stand-in for Minecraft's LanguageMap: the translation table (en_us JSON files on the class path); host-internal, plain behaviour.
package net.minecraft.util.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public final class LanguageMap { // host: used by TranslationTextComponent and the client's I18n
    private static Map<String, String> table;
    private static final String[] NAMESPACES = {"minecraft", "tlot_magic_wand"};

    private static synchronized Map<String, String> table() {
        if (table == null) {
            table = new HashMap<>();
            for (String ns : NAMESPACES) {
                try {
                    Enumeration<URL> urls = LanguageMap.class.getClassLoader().getResources("assets/" + ns + "/lang/en_us.json");
                    while (urls.hasMoreElements()) {
                        try (Reader r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                            JsonObject o = new JsonParser().parse(r).getAsJsonObject();
                            for (Map.Entry<String, JsonElement> e : o.entrySet()) table.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                } catch (Exception ignored) { }
            }
        }
        return table;
    }
    public static boolean has(String key) { return table().containsKey(key); } // host
    public static void put(String key, String value) { table().put(key, value); } // host
    public static String translate(String key) { String v = table().get(key); return v == null ? key : v; } // host
    public static String format(String key, Object... args) { // host: the translation, or the key itself when missing, with its arguments
        String v = table().getOrDefault(key, key);
        if (args == null || args.length == 0) return v;
        Object[] a = new Object[args.length];
        // Text arguments are flattened to plain text, which drops their style, and String.format
        // then fills them in, so specifiers such as %d work here; Minecraft keeps argument
        // components styled and rejects any specifier but %s and %n$s.
        for (int i = 0; i < args.length; i++) a[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).plainText() : args[i];
        try { return String.format(v, a); } catch (IllegalFormatException e) { return v; }
    }
}
