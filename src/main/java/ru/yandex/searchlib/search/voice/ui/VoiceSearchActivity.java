/*
 * Runs the voice search screen. It builds a Google speech adapter, drives it through a
 * SpeechController whose view is the VoiceSearchLayout, and reports open, error and return events
 * through SearchUiStat. When no adapter can be built, onCreate logs "no_adapter" and finishes at
 * once. Otherwise it checks the required speech permissions and may start a request. Listening
 * starts in onResume only when all permissions are held, and it stops in onPause. Denials flow
 * through request codes 248 (first request), 249 (repeat request) and 250 (app settings screen),
 * with PermissionsRationaleDialogFragment shown between them under the tag "RationaleDialog".
 */
package ru.yandex.searchlib.search.voice.ui;

import voicecontrol.SpeechController;

import recognition.RecognitionListener;
import recognition.RecognitionView;

import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import ru.yandex.android.search.voice.ui.VoiceSearchLayout;
import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.searchlib.R;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.search.BaseAnimatedActivity;
import ru.yandex.searchlib.search.PopupSearchUi;
import ru.yandex.searchlib.search.SearchUi;
import ru.yandex.searchlib.speechengine.GoogleSpeechApiEngineProvider;
import ru.yandex.searchlib.speechengine.SpeechAdapter;
import ru.yandex.searchlib.speechengine.SpeechEngineProvider;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.stat.SearchUiStat;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.PermissionUtils;
import ru.yandex.searchlib.util.Utils;
import ru.yandex.searchlib.util.ViewUtils;

import androidx.core.app.ActivityCompat;

public class VoiceSearchActivity extends BaseAnimatedActivity implements RecognitionListener, PermissionsRationaleDialogFragment.Listener {

    public VoiceSearchLayout voiceSearchLayout;
    public SpeechController speechController;
    public PopupSearchUi popupSearchUi;
    public SpeechEngineProvider speechEngineProvider;
    public AppEntryPoint entryPoint;
    public String clid;
    public String widgetType;
    /**
     * Stays "unknown" until onCreate reads it from the saved state or the intent, and
     * onSaveInstanceState stores it again.
     */
    public String initiator = "unknown";
    public SearchUiStat searchUiStat;
    /**
     * Keys of GoogleSpeechApiEngineProvider.requiredPermissions, set in onCreate and checked on
     * every onResume to decide whether listening may start.
     */
    public Set<String> permissions;

    @Override
    public final void finish() {
        super.finish();
        // disable close animation
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // returned from the application settings screen
        if (requestCode == 250) {
            // Coming back from settings asks again with code 249 and no rationale. A permission
            // that is still missing then ends in finish() rather than another settings dialog.
            requestSpeechPermissions(249, speechEngineProvider, false);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onBackPressed() {
        final Intent intent = getIntent();
        // When opened from the text search popup, back relaunches that popup with the same extras
        // before this activity closes.
        if (intent.getBooleanExtra("from_text_search", false)) {
            searchUiStat.logger.reportEvent("searchlib_voice_ui_return_to_text", searchUiStat.createParams(0, initiator));
            SearchUi searchUi = SearchLibInternalCommon.getSearchUi();
            ((PopupSearchUi) searchUi).launchSearch(this, entryPoint, clid, getIntent().getExtras());
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchUiStat = new SearchUiStat(SearchLibInternalCommon.getMetricaLogger());

        overridePendingTransition(0, 0);
        setContentView(R.layout.searchlib_voice_activity);

        popupSearchUi = PopupSearchUi.getInstance();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String type = bundle.getString("entry_point_type", null);
                String id = bundle.getString("entry_point_id");
                // An entry point is built only when both the type and id extras are present.
                // Otherwise, or with no extras, it stays null.
                entryPoint = type != null && id != null ? new AppEntryPoint(type, id) : null;
            }
        }

        clid = intent.getStringExtra("key_clid");
        widgetType = intent.getStringExtra("searchlib_widget_type");

        // A saved state takes precedence over the intent, so the initiator stored in
        // onSaveInstanceState survives recreation.
        initiator = PopupSearchUi.getInitiator(savedInstanceState != null ? savedInstanceState : intent.getExtras());

        voiceSearchLayout = getVoiceSearchLayoutOrThrow();
        // Retry restarts recognition from scratch. Listening is stopped, the controller and layout
        // are reset to state 0, and then listening starts again with the controller as callback.
        voiceSearchLayout.setOnRetryListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                VoiceSearchActivity voiceSearchActivity = (VoiceSearchActivity) VoiceSearchActivity.this;
                SpeechController controller = voiceSearchActivity.speechController;

                ((SpeechAdapter) controller.adapter).stopListening();
                controller.state = 0;
                RecognitionView listener = (RecognitionView) controller.view;
                if (listener != null) {
                    ((VoiceSearchLayout) listener).setState(0);
                }
                ((SpeechAdapter) controller.adapter).startListening(controller);
            }
        });
        voiceSearchLayout.setRecognitionListener(this);

        speechEngineProvider = null;
        // The provider is used only when Google speech is reported available. Otherwise
        // speechEngine stays null and the activity closes below.
        if (SearchLibInternalCommon.isGoogleSpeechAvailable(this)) {
            speechEngineProvider = popupSearchUi.speechEngineProvider;
        }
        SpeechAdapter speechEngine = null;
        if (speechEngineProvider != null) {
            // An adapter also needs some installed activity that handles the RECOGNIZE_SPEECH
            // intent. With none, speechEngine stays null.
            boolean enginePossible = !getPackageManager().
                    queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0).isEmpty();
            if (enginePossible) {
                String language = Utils.getLanguage(this);
                int logLevel = Log.level;
                new SearchLibIdsSource();
                speechEngine = ((GoogleSpeechApiEngineProvider) speechEngineProvider).createAdapter(this, language);
            }
        }

        final boolean fromTextSearch = getIntent().getBooleanExtra("from_text_search", false);
        // The open event, carrying from_text_search, is reported before the adapter check, so
        // opens that fail are counted too.
        ParamsBuilder openParams = searchUiStat.createParams(1, initiator);
        openParams.params.put("from_text_search", fromTextSearch);
        searchUiStat.logger.reportEvent("searchlib_voice_ui_open", openParams);
        if (speechEngine == null) {
            ParamsBuilder errorParams = searchUiStat.createParams(1, initiator);
            String kind = MetricaLogger.toKind(initiator);
            Map params = errorParams.params;
            params.put("kind", kind);
            params.put("error", "no_adapter");
            searchUiStat.logger.reportEvent("searchlib_voice_ui_error", errorParams);
            // Calling finish() inside onCreate makes the framework skip onStart, onResume and
            // onPause. Those methods use speechController, which is still null here.
            finish();
            int logLevel = Log.level;
            return;
        }

        speechController = new SpeechController(2, speechEngine);

        permissions = GoogleSpeechApiEngineProvider.requiredPermissions.keySet();
        boolean permissionsGranted = PermissionUtils.checkAllPermissions(this, permissions);
        // A runtime request is made only on API 23 and above, when a permission is missing and
        // PermissionUtils.containsAllManifestPermissions passes. In every other case no request
        // starts here, and onResume does not begin listening while permissions are missing.
        boolean shouldRequest = !permissionsGranted && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M && PermissionUtils.containsAllManifestPermissions(this, permissions);
        if (shouldRequest) {
            // Code 248 marks the first request. The rationale dialog may come before it only on a
            // fresh start, not when the activity is recreated from saved state.
            requestSpeechPermissions(248, speechEngineProvider, savedInstanceState == null);
        }
    }

    @Override
    public final void onPause() {
        SpeechController controller = speechController;
        int state = controller.state;
        // changeState(2) is applied only from states 1 and 2, and it runs before the view is
        // detached. Listening is then stopped and the state reset to 0, as in the retry handler.
        if (state == 2 || state == 1) {
            controller.changeState(2);
        }
        controller.view = null;
        SpeechController stoppedController = speechController;
        ((SpeechAdapter) stoppedController.adapter).stopListening();
        stoppedController.state = 0;
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        // Android delivers empty arrays when a permission request is interrupted, so such a result
        // is ignored.
        if (permissions.length == 0) {
            return;
        }

        if (requestCode == 249 || requestCode == 248) {
            final Set<String> granted;
            if (permissions.length > 0) {
                granted = new HashSet<>(permissions.length);
                // Results are paired by index up to the shorter array, and only PERMISSION_GRANTED
                // entries count.
                final int count = Math.min(permissions.length, grantResults.length);
                for (int i = 0; i < count; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        granted.add(permissions[i]);
                    }
                }
            } else {
                granted = Collections.emptySet();
            }

            LinkedHashMap<String, Integer> required = GoogleSpeechApiEngineProvider.requiredPermissions;
            Set<String> requiredPermissions = required.keySet();
            if (!granted.containsAll(requiredPermissions)) {
                // Only a denied first request (248) whose permissions no longer call for a
                // rationale, for example after the user chose not to be asked again, leads to the
                // settings variant of the dialog. Any other denial finishes the activity,
                // including 249 from the dialog or from the settings round trip.
                if (requestCode == 248 && !shouldShowRationale(requiredPermissions)) {
                    showRationaleDialog(required, true);
                } else {
                    finish();
                }
            }
            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The layout is attached as the controller's view on each resume, matching its removal in
        // onPause.
        speechController.view = voiceSearchLayout;
        boolean permissionsGranted = PermissionUtils.checkAllPermissions(this, permissions);
        if (permissionsGranted) {
            SpeechController controller = speechController;
            RecognitionView listener = (RecognitionView) controller.view;
            if (listener != null) {
                ((VoiceSearchLayout) listener).setState(0);
            }
            ((SpeechAdapter) controller.adapter).startListening(controller);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("initiator", initiator);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN. A press outside the layout's hit rectangle closes the activity,
        // and the event is reported as unhandled.
        if (event.getActionMasked() == 0) {
            Rect hitRect = new Rect();
            voiceSearchLayout.getHitRect(hitRect);
            if (!hitRect.contains((int) event.getX(), (int) event.getY())) {
                finish();
                return false;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final void onWindowFirstFocused() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.searchlib_voice_activity_layout_appear);
        voiceSearchLayout.startAnimation(animation);
    }

    public final void requestSpeechPermissions(int requestCode, SpeechEngineProvider speechEngineProvider,
                                                boolean showRationale) {
        LinkedHashMap<String, Integer> permissions = GoogleSpeechApiEngineProvider.requiredPermissions;
        Set<String> permissionsSet = permissions.keySet();
        // When showRationale is set and any permission needs an explanation, the per-permission
        // dialog is shown instead of the request. Its continue button calls back here with code
        // 249 and showRationale false.
        if (showRationale && shouldShowRationale(permissionsSet)) {
            showRationaleDialog(permissions, false);
            return;
        }
        // Any rationale dialog still showing is dismissed before the system prompt appears.
        DialogFragment dialogFragment = (DialogFragment) getFragmentManager()
                .findFragmentByTag("RationaleDialog");
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }

        // The array follows the LinkedHashMap key order, which is also the order of the messages
        // built in showRationaleDialog.
        final String[] permissionsArray = permissionsSet.toArray(new String[permissionsSet.size()]);
        ActivityCompat.requestPermissions(this, permissionsArray, requestCode);
    }

    public final void showRationaleDialog(final LinkedHashMap<String, Integer> permissions,
                                          final boolean canUserDismiss) {
        // Only one rationale dialog exists at a time, so a call while one is attached to the
        // fragment manager does nothing.
        if (getFragmentManager().findFragmentByTag("RationaleDialog") != null) {
            return;
        }

        final int[] rationaleIds;
        // Without settings, each required permission contributes its mapped string resource id in
        // map order, so two permissions give two lines of message. With canUserDismiss, a single
        // settings caption is used and the dialog shows settings and cancel buttons.
        if (!canUserDismiss) {
            final Integer[] permissionRationales = permissions.values().toArray(new Integer[permissions.size()]);
            if (permissionRationales == null) {
                rationaleIds = null;
            } else if (permissionRationales.length == 0) {
                rationaleIds = new int[0];
            } else {
                rationaleIds = new int[permissionRationales.length];
                for (int i = 0; i < permissionRationales.length; i++) {
                    rationaleIds[i] = permissionRationales[i];
                }
            }
        } else {
            rationaleIds = new int[] { R.string.searchlib_voice_permission_from_settings_caption };
        }

        int defaultValue = PermissionsRationaleDialogFragment.DEFAULT_VALUE;
        Bundle arguments = new Bundle();
        arguments.putBoolean("show_settings", canUserDismiss);
        arguments.putIntArray("rationale_messages", rationaleIds);
        final PermissionsRationaleDialogFragment rationaleDialog = new PermissionsRationaleDialogFragment();
        rationaleDialog.setArguments(arguments);
        rationaleDialog.show(getFragmentManager(), "RationaleDialog");
    }

    /**
     * True when at least one permission needs a rationale. An empty set yields false.
     */
    public final boolean shouldShowRationale(Set<String> permissions) {
        boolean granted = false;
        for (String permission : permissions) {
            granted |= shouldShowRationale(permission);
        }
        return granted;
    }

    private boolean shouldShowRationale(final String permission) {
        final boolean shouldShow;
        int sdkVersion = Build.VERSION.SDK_INT;
        // Below API 33, POST_NOTIFICATIONS is never treated as needing a rationale. Every other
        // case asks ActivityCompat.
        if (sdkVersion < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            shouldShow = false;
        } else if (sdkVersion >= 32) {
            shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        } else if (sdkVersion == 31) {
            shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        } else {
            shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        return shouldShow;
    }

    private VoiceSearchLayout getVoiceSearchLayoutOrThrow() {
        View view = findViewById(R.id.searchlib_voice_activity_layout);

        // The cast below assumes the view with this id is a VoiceSearchLayout.
        ViewUtils.requireNonNull(view);

        return (VoiceSearchLayout) view;
    }

    public static class SearchLibIdsSource {}
}
