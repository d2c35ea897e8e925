// Stand-in for Minecraft's Language: English names from assets/<namespace>/lang/en_us.json.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import net.minecraft.server.packs.resources.ResourceManager;

public class Language {

    private static final Map<String, JsonObject> BY_NAMESPACE = new HashMap<>();

    /** The English text of a key such as "block.ns.name"; the key itself when none is given. */
    public static String get(String key) {
        JsonObject names = BY_NAMESPACE.computeIfAbsent(key.split("\\.")[1], namespace -> {
            JsonObject read = ResourceManager.read("assets/" + namespace + "/lang/en_us.json");
            return read == null ? new JsonObject() : read;
        });
        return names.has(key) ? names.get(key).getAsString() : key;
    }
}
