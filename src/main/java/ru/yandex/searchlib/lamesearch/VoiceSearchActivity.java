/*
 * Runs one voice recognition session and returns the recognized text to the caller. onCreate gets
 * a speech engine from the library's provider for the language tag in the start intent. If no
 * engine is available, it finishes at once with a cancelled result. Otherwise it wraps the engine
 * in a VoiceController and wires the layout's listeners. The controller is attached and resumed in
 * onResume and paused and released in onPause. onResult ends the session with RESULT_OK and the
 * text under the extra "result".
 */
package ru.yandex.searchlib.lamesearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import ru.yandex.android.search.voice.ui.VoiceController;
import ru.yandex.android.search.voice.ui.VoiceControllerImpl;
import ru.yandex.android.search.voice.ui.VoiceSearchLayout;
import ru.yandex.searchlib.R;
import ru.yandex.searchlib.speechengine.GoogleSpeechApiEngineProvider;
import ru.yandex.searchlib.speechengine.SpeechAdapter;
import unnamed.SearchLib;
import ru.yandex.searchlib.util.ViewUtils;

public class VoiceSearchActivity extends AppCompatActivity implements recognition.RecognitionListener {
    private VoiceSearchLayout searchLayout;
    VoiceController voiceController;

    /**
     * Builds the start intent. The language tag, which may be null, is read back in onCreate under
     * the same extra key.
     */
    public static Intent createIntent(@NonNull final Context context, @Nullable String languageTag) {
        return new Intent(context, VoiceSearchActivity.class).putExtra(
                "languageTag", languageTag);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that each finish other than through onResult, such as the missing-engine
        // path or a tap outside the dialog, reports a cancelled result to the caller.
        setResult(AppCompatActivity.RESULT_CANCELED);
        final GoogleSpeechApiEngineProvider provider = SearchLib.getSpeechEngineProvider(this);
        final SpeechAdapter engine;
        if (provider != null && provider.isAvailable(this)) {
            engine = provider.createAdapter(this, getIntent().getStringExtra(
                    "languageTag"));
        } else {
            engine = null;
        }
        if(engine == null) {
            Log.e("VoiceSearchActivity", "Speech engine is not available");
            finish();
        } else {
            // The controller is created only on this branch, and the retry listener and the
            // lifecycle methods below all go through it.
            voiceController = new VoiceControllerImpl(engine);

            setContentView(R.layout.searchlib_audio_search_dialog);
            // Tapping the root view outside the voice layout dismisses the activity with the
            // cancelled result set above.
            ViewUtils.findView(this, R.id.voice_search_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(@NonNull final View v) {
                    finish();
                }
            });
            searchLayout = (VoiceSearchLayout) ViewUtils.findView(this, R.id.voice_search_layout);
            // Giving the layout its own empty click listener consumes taps on it, so they do not
            // reach the root listener and close the dialog.
            searchLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(@NonNull final View v) {
                    //nothing more intended.
                }
            });
            searchLayout.setOnRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(@NonNull final View v) {
                    voiceController.retry();
                }
            });
            searchLayout.setRecognitionListener(this);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        voiceController.pause();
        voiceController.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attach comes before resume, so the controller has the layout when recognition resumes.
        // onPause undoes this with pause, then release.
        voiceController.attach(searchLayout);
        voiceController.resume();
    }

    @Override
    public void onPartialResult(@NonNull String result) {

    }

    @Override
    public void onResult(@NonNull String result) {
        setResult(RESULT_OK, new Intent().putExtra("result", result));
        finish();
    }

    @Override
    public void onCancel() {

    }
}
