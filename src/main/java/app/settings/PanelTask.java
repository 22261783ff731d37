/*
 * Carries out one settings-screen action, selected by an integer code, each time run() is called.
 * Every branch works through the target SettingsPresenter. Most branches cast its navigator to
 * DebugCallbacks and post either a PanelAction code or a SchemeStepFunction dialog step. Code 1
 * logs the current settings and reports a close event, code 3 emits on the presenter's
 * stateSubject, and code 9 calls openAviaTickets.
 */
package app.settings;

import app.R;
import io.reactivex.functions.Action;
import analytics.Analytics;
import app.external.DebugCallbacks;
import app.map.PanelAction;
import app.metro.scheme2.SchemeId;
import app.metro.scheme2.SchemeInfo;
import app.parcel.LanguageCode;
import app.scheme2.SchemeStepFunction;
import app.utils.CommonUtils;
import ru.yandex.metro.common.dialog.domain.Request;
import ru.yandex.metro.common.dialog.domain.TextMessageRequest;
import ru.yandex.metro.common.dialog.domain.action.NfcOpenSettingAction;
import kotlin.Unit;

/**
 * Runs one of the settings screen actions, chosen by {@code action}.
 */
public final class PanelTask implements Action {
    /**
     * Codes 0 to 9 each have their own branch; any other value, negatives included, posts
     * PanelAction 18.
     */
    public final int action;
    public final SettingsPresenter target;

    public PanelTask(SettingsPresenter target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        String schemeId;
        PreferenceScheme preferenceScheme;
        SchemeInfo schemeInfo;
        SchemeId localSchemeId;
        LanguageCode schemeLanguage;
        // code starts as null and is set only when both the language wrapper and its LanguageCode
        // exist, whereas schemeId is assigned on every path through case 1.
        String code = null;
        switch (this.action) {
            case 0:
                DebugCallbacks debugCallbacks = (DebugCallbacks) target.navigator;
                // Throws IllegalStateException before anything is posted when the debug panel
                // property is false, so nothing reaches the navigator in that case.
                if (!(Boolean) debugCallbacks.debugPanelProperty.get().getValue()) {
                    throw new IllegalStateException("To use debug panel, you should enable `ENABLE_DEBUG_PANEL` build property");
                }
                debugCallbacks.post(new PanelAction(25));
                break;
            case 1:
                SettingsPresenter settingsPresenter = this.target;
                PreferencesRootViewState preferencesRootViewState = (PreferencesRootViewState) settingsPresenter.getCurrentState();
                // The scheme, its summary and its id are checked in turn, each assigned as it
                // goes; the first null makes schemeId null, e.g. a scheme with no summary logs
                // schemeId as null.
                if ((preferenceScheme = preferencesRootViewState.getScheme()) == null || (schemeInfo = preferenceScheme.getSchemeSummary()) == null || (localSchemeId = schemeInfo.getSchemeId()) == null) {
                    schemeId = null;
                } else {
                    schemeId = localSchemeId.getValue();
                }
                PreferenceLanguage preferenceLanguage = preferencesRootViewState.getSchemeLanguage();
                if (!(preferenceLanguage == null || (schemeLanguage = preferenceLanguage.getSchemeLanguage()) == null)) {
                    code = schemeLanguage.getCode();
                }
                // Settings are logged before the settings.close event is reported; that event
                // carries an empty attribute map, so the collected values reach only logSettings.
                CommonUtils.logSettings(schemeId, code, preferencesRootViewState.isPushNotificationEnabled(), preferencesRootViewState.isTouchSelectStationEnabled(), preferencesRootViewState.isNfcCardReaderEnabled());
                Analytics.instance.reportEvent("settings.close", java.util.Collections.emptyMap());
                break;
            case 2:
                DebugCallbacks debugCallbacks2 = (DebugCallbacks) target.navigator;
                debugCallbacks2.post(new PanelAction(9));
                break;
            case 3:
                // Pushes Unit into stateSubject; the effect is left to whatever subscribes to it.
                target.stateSubject.onNext(Unit.INSTANCE);
                break;
            case 4:
                SettingsPresenter settingsPresenter2 = this.target;
                ((DebugCallbacks) settingsPresenter2.navigator).goBack();
                settingsPresenter2.rateAppScreen.show();
                break;
            case 5:
                DebugCallbacks debugCallbacks3 = (DebugCallbacks) target.navigator;
                debugCallbacks3.post(new PanelAction(21));
                break;
            case 6:
                DebugCallbacks debugCallbacks4 = (DebugCallbacks) target.navigator;
                debugCallbacks4.post(new PanelAction(24));
                break;
            case 7:
                PanelHost panelHost = target.navigator;
                // Cases 7 and 8 share the title and step code 29. Only case 8 adds a button, built
                // from NfcOpenSettingAction.
                TextMessageRequest dialogConfig = new TextMessageRequest(R.string.common_locationRequireTitle, R.string.common_locationRequireMessage, null);
                DebugCallbacks debugCallbacks5 = (DebugCallbacks) panelHost;
                debugCallbacks5.post(new SchemeStepFunction(debugCallbacks5, dialogConfig, 29));
                break;
            case 8:
                PanelHost panelHost2 = target.navigator;
                // Differs from case 7 by using nfcDisabledMessage instead of
                // locationRequireMessage and by a Request whose button pairs nfcDisabledButton
                // with NfcOpenSettingAction.
                TextMessageRequest dialogConfig2 = new TextMessageRequest(R.string.common_locationRequireTitle, R.string.common_nfcDisabledMessage, new Request(R.string.common_nfcDisabledButton, new NfcOpenSettingAction(), true));
                DebugCallbacks debugCallbacks6 = (DebugCallbacks) panelHost2;
                debugCallbacks6.post(new SchemeStepFunction(debugCallbacks6, dialogConfig2, 29));
                break;
            case 9:
                DebugCallbacks debugCallbacks8 = (DebugCallbacks) target.navigator;
                // Unlike the other navigator branches, this calls the navigator directly instead
                // of posting an event.
                debugCallbacks8.openAviaTickets();
                break;
            default:
                DebugCallbacks debugCallbacks7 = (DebugCallbacks) target.navigator;
                debugCallbacks7.post(new PanelAction(18));
                break;
        }
    }
}
