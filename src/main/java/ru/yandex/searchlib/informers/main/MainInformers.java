package ru.yandex.searchlib.informers.main;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The main informers (weather, traffic, currency rates) that the informers server answers for. */
public final class MainInformers {
    public static final Set<String> IDS =
            Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList("weather", "traffic", "currency")));
    public static final Set<String> INFORMER_IDS = IDS;
    public static final Set<String> INFORMERS = IDS;

    private MainInformers() {
    }

    /** Whether an informer's number (e.g. a traffic level) is known. */
    public static boolean isValid(int value) {
        return value >= 0;
    }
}
