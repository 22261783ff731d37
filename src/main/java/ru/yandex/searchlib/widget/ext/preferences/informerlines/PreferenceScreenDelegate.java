/*
 * Holds the activity references a preference page uses and reads the informer-lines settings from
 * the attached activity. It throws while no activity is attached.
 */
package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import androidx.annotation.Nullable;

import androidx.appcompat.app.AppCompatActivity;

class PreferenceScreenDelegate {
    @Nullable
    public AppCompatActivity activity;
    @Nullable
    public WidgetConfigurationActivity configurationActivity;

    public PreferenceScreenDelegate() {
    }

    @Nullable
    public WidgetConfigurationActivity attachedActivity;

    /**
     * Throws IllegalStateException for a null host; callers pass whichever activity field they are
     * about to use.
     */
    public static void checkAttached(@Nullable final Object host) {
        if (host == null) {
            throw new IllegalStateException("Called before onAttach or after onDetach");
        }
    }

    public final InformerLinesPreviewSettings getSettings() {
        checkAttached(attachedActivity);
        return (InformerLinesPreviewSettings) attachedActivity.getSettings();
    }

    public PreferenceScreenDelegate(final int unused) {
    }
}
