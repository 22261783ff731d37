/*
 * Keeps its own insertion-ordered copy of the given listeners; a null argument leaves the set
 * empty.
 */
package ru.yandex.searchlib.speechengine;

import java.util.LinkedHashSet;

public class SpeechManager {

    public final LinkedHashSet listeners = new LinkedHashSet<>();

    public SpeechManager(LinkedHashSet listeners) {
        if (listeners != null) {
            this.listeners.addAll(listeners);
        }
    }
}
