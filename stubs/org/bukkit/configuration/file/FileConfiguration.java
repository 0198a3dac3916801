/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;

/** Top-level keys of a YAML file. */
public class FileConfiguration {
    private final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values) {
        this.values = values;
    }

    /** 0 when the key is missing or not a number. */
    public int getInt(String path) {
        // In this stub "a.b" is one plain key, while Bukkit reads it as key b inside section a.
        Object value = values.get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean isSet(String path) {
        return values.containsKey(path);
    }

    public List<?> getList(String path) {
        Object value = values.get(path);
        return value instanceof List ? (List<?>) value : null;
    }
}
