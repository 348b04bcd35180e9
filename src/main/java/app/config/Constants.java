/*
 * Holds a single shared integer constant, set to zero in a static initializer.
 */
package app.config;

import java.util.concurrent.ConcurrentHashMap;

public abstract class Constants {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        // Карта создаётся без сохранения ссылки.
        new ConcurrentHashMap<>();
    }
}
