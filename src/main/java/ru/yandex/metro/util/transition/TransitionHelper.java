/*
 * Collects root and transition pairs in two parallel lists through the chainable addTransition.
 * beginDelayedTransition then starts each pair, so the next view changes under those roots
 * animate. It must be called before the views change.
 */
package ru.yandex.metro.util.transition;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a transition for each scene root and starts them all before a change of views.
 */
public final class TransitionHelper {

    private final List<ViewGroup> roots = new ArrayList<>();
    /**
     * Kept index for index with roots; addTransition is the only writer, so both lists keep the
     * same length.
     */
    private final List<Transition> transitions = new ArrayList<>();

    @NonNull
    public TransitionHelper addTransition(@NonNull ViewGroup root, @NonNull Transition transition) {
        roots.add(root);
        transitions.add(transition);
        return this;
    }

    public void beginDelayedTransition() {
        for (int i = 0; i < roots.size(); i++) {
            TransitionManager.beginDelayedTransition(roots.get(i), transitions.get(i));
        }
    }
}
