/*
 * Undoes one listener registration when cancelled, which lets a registration act as an
 * io.reactivex Cancellable. Each instance pairs a target, a listener and an integer kind. cancel
 * switches on the kind, casts both objects to the matching types and detaches the listener.
 * Session targets are checked with isValid first, and for most session kinds they are also
 * cancelled before the listener is removed. The fields are never cleared, so calling cancel again
 * repeats the same removal calls.
 */
package scheme.listeners;

import app.config.NightModeChecker;

import app.scheme2.SurfaceHolder;
import app.scheme2.ZoomLevelListener;

import app.backservice.BackService;

import io.reactivex.functions.Cancellable;

import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import android.content.ComponentCallbacks;

import com.yandex.metrokit.scheme.migration.SchemeUsageMigrationSession;
import com.yandex.metrokit.scheme_manager.RecommendedSchemeDetectionSession;
import com.yandex.metrokit.scheme_manager.SchemeAlertsManager;
import com.yandex.metrokit.scheme_manager.SchemeListObtainmentSession;
import com.yandex.metrokit.scheme_manager.SchemeListUpdatingSession;
import com.yandex.metrokit.scheme_manager.SchemeObtainmentSession;
import com.yandex.metrokit.scheme_manager.SchemeSearchPrompt;
import com.yandex.metrokit.scheme_manager.SchemeUpdatingSession;
import com.yandex.metrokit.scheme_manager.SchemeListObtainmentSessionListener;
import com.yandex.metrokit.scheme_manager.SchemeObtainmentSessionListener;
import com.yandex.metrokit.scheme_manager.SchemeListUpdatingSessionListener;
import com.yandex.metrokit.scheme_manager.RecommendedSchemeDetectionSessionListener;
import com.yandex.metrokit.scheme_manager.SchemeUpdatingSessionListener;
import com.yandex.metrokit.scheme_manager.SchemeAlertsManagerListener;
import com.yandex.metrokit.scheme_manager.SchemeSearchPromptListener;
import com.yandex.metrokit.scheme.migration.SchemeUsageMigrationSessionListener;
import com.yandex.metrokit.scheme_window.TapListener;
import com.yandex.metrokit.scheme_window.surface.SurfaceListener;
import com.yandex.metrokit.scheme_window.SchemeWindow;
import com.yandex.metrokit.scheme_window.surface.Surface;

import com.yandex.metrokit.metrokit.startup.Controller;
import startup.StartupConfigParser;

import ads.feed.AdsContext;
import com.yandex.metrokit.ads.AdsManager;

public final class ListenerDisposable implements Cancellable {
    /**
     * Selects the branch in cancel. It must match the runtime types of target and listener, or the
     * casts throw ClassCastException. Codes 0 to 18 have their own branches, and any other value
     * goes to the Surface branch.
     */
    public final int kind;
    /**
     * Object the listener was registered on; its type depends on kind.
     */
    public final Object target;
    /**
     * Listener or observer to detach, passed unchanged to the removal call.
     */
    public final Object listener;

    public ListenerDisposable(Object target, int kind, Object listener) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    // Detaches the listener from its target; the kind selects the target type.
    @Override
    public final void cancel() {
        Object listener = this.listener;
        Object target = this.target;
        switch (this.kind) {
            // Kind 0: a SharedPreferences change listener, removed without any validity check.
            case 0:
                ((SharedPreferences) target).unregisterOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener) listener);
                return;
            // Kind 1: component callbacks, unregistered from the Context that
            // NightModeChecker.getContext returns.
            case 1:
                ((NightModeChecker) target).getContext().unregisterComponentCallbacks((ComponentCallbacks) listener);
                return;
            // Kinds 2 to 6 and 17 share one pattern. A still-valid session is cancelled first,
            // while the listener is attached, and the listener is removed afterwards. An invalid
            // session is left untouched and its listener is not removed.
            case 2:
                SchemeListObtainmentSession schemeListObtainmentSession = (SchemeListObtainmentSession) target;
                if (schemeListObtainmentSession.isValid()) {
                    schemeListObtainmentSession.cancel();
                    schemeListObtainmentSession.removeListener((SchemeListObtainmentSessionListener) listener);
                    return;
                }
                return;
            case 3:
                SchemeObtainmentSession schemeObtainmentSession = (SchemeObtainmentSession) target;
                if (schemeObtainmentSession.isValid()) {
                    schemeObtainmentSession.cancel();
                    schemeObtainmentSession.removeListener((SchemeObtainmentSessionListener) listener);
                    return;
                }
                return;
            case 4:
                SchemeListUpdatingSession schemeListUpdatingSession = (SchemeListUpdatingSession) target;
                if (schemeListUpdatingSession.isValid()) {
                    schemeListUpdatingSession.cancel();
                    schemeListUpdatingSession.removeListener((SchemeListUpdatingSessionListener) listener);
                    return;
                }
                return;
            case 5:
                RecommendedSchemeDetectionSession recommendedSchemeDetectionSession = (RecommendedSchemeDetectionSession) target;
                if (recommendedSchemeDetectionSession.isValid()) {
                    recommendedSchemeDetectionSession.cancel();
                    recommendedSchemeDetectionSession.removeListener((RecommendedSchemeDetectionSessionListener) listener);
                    return;
                }
                return;
            case 6:
                SchemeUpdatingSession schemeUpdatingSession = (SchemeUpdatingSession) target;
                if (schemeUpdatingSession.isValid()) {
                    schemeUpdatingSession.cancel();
                    schemeUpdatingSession.removeListener((SchemeUpdatingSessionListener) listener);
                    return;
                }
                return;
            // Kind 7: the alerts manager is not cancelled. Only its listener is removed, and only
            // while isValid is true.
            case 7:
                SchemeAlertsManager schemeAlertsManager = (SchemeAlertsManager) target;
                if (schemeAlertsManager.isValid()) {
                    schemeAlertsManager.removeListener((SchemeAlertsManagerListener) listener);
                    return;
                }
                return;
            // Kind 8: the listener is removed from whatever getObservers returns, with no validity
            // check.
            case 8:
                ((BackService) target).getObservers().remove(listener);
                return;
            // Kinds 9, 11 and 12 behave the same way: they remove the search prompt listener only
            // while the prompt is valid.
            case 9:
                SchemeSearchPrompt schemeSearchPrompt = (SchemeSearchPrompt) target;
                if (schemeSearchPrompt.isValid()) {
                    schemeSearchPrompt.removeListener((SchemeSearchPromptListener) listener);
                    return;
                }
                return;
            // Kind 10 also stops the nearest-station search after removing the listener, so the
            // prompt stops searching as well as reporting.
            case 10:
                SchemeSearchPrompt schemeSearchPrompt2 = (SchemeSearchPrompt) target;
                if (schemeSearchPrompt2.isValid()) {
                    schemeSearchPrompt2.removeListener((SchemeSearchPromptListener) listener);
                    schemeSearchPrompt2.stopSearchForNearestStations();
                    return;
                }
                return;
            case 11:
                SchemeSearchPrompt schemeSearchPrompt3 = (SchemeSearchPrompt) target;
                if (schemeSearchPrompt3.isValid()) {
                    schemeSearchPrompt3.removeListener((SchemeSearchPromptListener) listener);
                    return;
                }
                return;
            case 12:
                SchemeSearchPrompt schemeSearchPrompt4 = (SchemeSearchPrompt) target;
                if (schemeSearchPrompt4.isValid()) {
                    schemeSearchPrompt4.removeListener((SchemeSearchPromptListener) listener);
                    return;
                }
                return;
            // Kind 13: a zoom-level listener on the surfaceController of a SurfaceHolder.
            case 13:
                ((SurfaceHolder) target).surfaceController.removeListener((ZoomLevelListener) listener);
                return;
            // Kind 14: an observer on a Lifecycle.
            case 14:
                ((Lifecycle) target).removeObserver((LifecycleObserver) listener);
                return;
            // Kind 15: a listener on the controller obtained from StartupConfigParser.
            case 15:
                ((StartupConfigParser) target).getController().removeListener((Controller.Listener) listener);
                return;
            // Kind 16: a listener on the AdsManager obtained from AdsContext.
            case 16:
                ((AdsContext) target).getAdsManager().removeListener((AdsManager.Listener) listener);
                return;
            // Kind 17 follows the kinds 2 to 6 pattern for the scheme usage migration session.
            case 17:
                SchemeUsageMigrationSession schemeUsageMigrationSession = (SchemeUsageMigrationSession) target;
                if (schemeUsageMigrationSession.isValid()) {
                    schemeUsageMigrationSession.cancel();
                    schemeUsageMigrationSession.removeListener((SchemeUsageMigrationSessionListener) listener);
                    return;
                }
                return;
            // Kind 18: a tap listener on a SchemeWindow, removed without a validity check.
            case 18:
                ((SchemeWindow) target).removeTapListener((TapListener) listener);
                return;
            // Every kind not matched above, including negatives and values above 18, is treated as
            // a Surface with a SurfaceListener.
            default:
                ((Surface) target).removeListener((SurfaceListener) listener);
                return;
        }
    }
}
