/*
 * build() makes a controller for the intent that createIntent returns with "en". It sets an
 * AppCompat theme on the activity before any lifecycle step, so inflation finds AppCompat
 * attributes. The first test registers no speech recognizer and only creates the screen. The
 * second registers a resolve entry for the RECOGNIZE_SPEECH action, runs setup() through create,
 * start and resume, and reads which text the dialog shows.
 */
package ru.yandex.searchlib.lamesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.yandex.searchlib.R;

// The older search screen's voice dialog: without a speech recognizer it closes cancelled; with one
// it listens while resumed.
@RunWith(RobolectricTestRunner.class)
public class OlderVoiceDialogTest {
    private ActivityController<VoiceSearchActivity> build() {
        final Context context = RuntimeEnvironment.getApplication();
        final ActivityController<VoiceSearchActivity> controller = Robolectric.buildActivity(VoiceSearchActivity.class,
                VoiceSearchActivity.createIntent(context, "en"));
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller;
    }

    @Test
    public void withoutARecognizerTheDialogClosesCancelled() {
        // finish() in onCreate: the platform goes on to onDestroy, so the screen is only created.
        final VoiceSearchActivity dialog = build().create().get();
        assertTrue(dialog.isFinishing());
        // The shadow reports the result code the activity set before finishing.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());
    }

    @Test
    public void withARecognizerTheDialogListens() {
        final ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "com.example.speech";
        recognizer.activityInfo.name = "Recognizer";
        // Any package and class name will do: the shadow package manager returns this entry for an
        // intent with that action, so a recognizer is found.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("android.speech.action.RECOGNIZE_SPEECH"), recognizer);

        final VoiceSearchActivity dialog = build().setup().get();
        // Once resumed, the listening label is shown and the idle text is hidden.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.searchlib_voice_circle_label).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.searchlib_voice_idle_text).getVisibility());
    }
}
