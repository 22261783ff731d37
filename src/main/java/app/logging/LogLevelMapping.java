/*
 * Builds, once at class load, an int table indexed by LogLevel ordinal. INFO maps to 1, WARNING to
 * 2, DEBUG to 3 and ERROR to 4, and any other level stays 0.
 */
package app.logging;

import com.yandex.metrokit.LogLevel;

// Switch table mapping LogLevel ordinals to case indices.
public abstract class LogLevelMapping {
    public static final int[] $SwitchMap$com$yandex$metrokit$LogLevel;

    static {
        // Sized from the enum present at runtime so every ordinal has a slot; slots not set below
        // remain 0.
        int[] table = new int[LogLevel.values().length];
        try {
            // Each store is guarded on its own, so a constant missing at runtime raises
            // NoSuchFieldError and leaves only its own slot at 0.
            table[LogLevel.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[LogLevel.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[LogLevel.DEBUG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[LogLevel.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$yandex$metrokit$LogLevel = table;
    }
}
