/*
 * Pairs the microphone permission with the string resource that explains why it is requested, for
 * providers to list as required.
 */
package ru.yandex.searchlib.speechengine;

import android.Manifest;
import android.util.Pair;
import ru.yandex.searchlib.R;

abstract class BaseSpeechEngineProvider implements SpeechEngineProvider {

    public static final Pair<String, Integer> recordAudioPermission
            = new Pair<>(Manifest.permission.RECORD_AUDIO, R.string.searchlib_voice_record_audio_rationale);
}
