/*
 * Tries launch steps in the order they were added. launch stops at the first step that returns a
 * non-null name, passes that name to the optional listener and returns true. With no steps, or
 * when every step returns null, it returns false. addStep returns the strategy so calls can be
 * chained.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.Context;

import java.util.LinkedList;

public final class DefaultLaunchStrategy implements LaunchStrategy {
    public final LaunchListener listener;

    @Override
    public final LaunchStrategy addStep(final Step step) {
        steps.add(step);
        return this;
    }

    public final LinkedList<Step> steps;

    public DefaultLaunchStrategy() {
        this.steps = new LinkedList<>();
        this.listener = null;
    }

    public DefaultLaunchStrategy(final LaunchListener listener) {
        this.steps = new LinkedList<>();
        this.listener = listener;
    }

    @Override
    public final boolean launch(final Context context) {
        for (final Step step : steps) {
            final String usedName = step.launch(context);
            if (usedName != null) {
                if (listener != null) {
                    listener.onLaunch(usedName);
                }
                return true;
            }
        }
        return false;
    }
}
