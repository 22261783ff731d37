/*
 * Decides whether voice input can be offered. It scans the speech manager's listeners as Google
 * speech providers and picks the first one when any activity on the device handles the
 * RECOGNIZE_SPEECH intent. It then checks that every permission that provider type requires is
 * granted. Even without a provider or permissions, the answer is still true when either of two
 * search plugin packages is installed. It also supplies the bar's microphone icon.
 */
package ru.yandex.searchlib.voice;

import ru.yandex.searchlib.R;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.Set;

import ru.yandex.searchlib.speechengine.GoogleSpeechApiEngineProvider;
import ru.yandex.searchlib.speechengine.SpeechEngineProvider;
import ru.yandex.searchlib.speechengine.SpeechManager;
import ru.yandex.searchlib.util.PermissionUtils;
import ru.yandex.searchlib.util.Utils;

public abstract class BaseStandaloneVoiceEngine implements StandaloneVoiceEngine {

    /**
     * Its listeners are the providers scanned by isVoiceEngineAvailable.
     */
    public final SpeechManager speechManager;

    public BaseStandaloneVoiceEngine(final SpeechManager speechManager) {
        this.speechManager = speechManager;
    }

    public final boolean isVoiceEngineAvailable(@NonNull final Context context) {
        final GoogleSpeechApiEngineProvider provider;
        SpeechEngineProvider candidate = null;
        // The intent query does not depend on the listener, so when any recognizer activity
        // exists, the first listener is taken. Each listener is cast to
        // GoogleSpeechApiEngineProvider.
        for (final Object item : speechManager.listeners) {
            final SpeechEngineProvider speechEngineProvider = (GoogleSpeechApiEngineProvider) item;
            // A provider is ready when some activity handles speech recognition
            if (!context.getPackageManager()
                    .queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0).isEmpty()) {
                candidate = speechEngineProvider;
                break;
            }
        }

        provider = (GoogleSpeechApiEngineProvider) candidate;

        boolean hasPermissions = false;
        if (provider != null) {
            // The permissions are the keys of the provider class's static requiredPermissions map,
            // and all of them must be granted.
            final Set permissions = GoogleSpeechApiEngineProvider.requiredPermissions.keySet();
            hasPermissions = context.getApplicationInfo().targetSdkVersion >= 23
                    ? PermissionUtils.checkAllPermissions(context, permissions)
                    : PermissionUtils.checkAllPermissions(context, permissions);
        }

        // With no listeners or no recognizer activity, hasPermissions stays false and only the
        // package checks decide. For example, a device without either package and with no
        // recognizer gives false.
        return hasPermissions
                || Utils.isPackageInstalled(context, "ru.yandex.searchplugin.dev")
                || Utils.isPackageInstalled(context, "ru.yandex.searchplugin");
    }

    /** The older generation's bar: the voice button's icon. */
    public int getMicIcon() {
        return R.drawable.searchlib_bar_mic;
    }
}
