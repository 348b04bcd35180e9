/*
 * Pairs an integer class id with an untyped data value, both fixed at construction.
 */
package config;

/**
 * A remote config key; data is the key's name in the config.
 */
public class ConfigKey {
    public final int classId;
    public final Object data;

    public ConfigKey(int classId, Object data) {
        this.classId = classId;
        this.data = data;
    }
}
