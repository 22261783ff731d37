/*
 * Defines a default availability value of zero; the static block builds one Companion, and its int
 * argument is ignored.
 */
package ru.yandex.searchlib.preferences.search;

public abstract class SearchAvailability {
    public static final int DEFAULT_VALUE = 0;

    public static final class Companion {
        public Companion(int n) {
            this();
        }

        private Companion() {
        }
    }

    static {
        new Companion(0);
    }
}
