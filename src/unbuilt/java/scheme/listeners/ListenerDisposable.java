package scheme.listeners;

import reflect.KProperty;

import app.constraints.DispatchTask;

import schemelisteners.RecommendedSchemeDetectionListener;
import app.metro.scheme.SchemeListObtainmentListener;
import app.metro.scheme.SchemeObtainmentListener;
import app.metro.scheme.SchemeUpdateListener;
import app.metro.scheme.SchemeListUpdateListener;

import app.config.ConfigurationListener;
import app.config.NightModeChecker;

import app.scheme2.PromptStationsListener;
import app.scheme2.SearchPromptObserver;
import app.scheme2.SurfaceHolder;
import app.scheme2.ZoomLevelListener;

import alerts.SchemeAlertsListener;

import app.cache.ImageHelper;

import cancellation.Cancellable;

import android.content.SharedPreferences;

import androidx.lifecycle.r_2;

import com.yandex.metrokit.scheme.migration.SchemeUsageMigrationSession;
import com.yandex.metrokit.scheme_manager.RecommendedSchemeDetectionSession;
import com.yandex.metrokit.scheme_manager.SchemeAlertsManager;
import com.yandex.metrokit.scheme_manager.SchemeListObtainmentSession;
import com.yandex.metrokit.scheme_manager.SchemeListUpdatingSession;
import com.yandex.metrokit.scheme_manager.SchemeObtainmentSession;
import com.yandex.metrokit.scheme_manager.SchemeSearchPrompt;
import com.yandex.metrokit.scheme_manager.SchemeUpdatingSession;
import com.yandex.metrokit.scheme_window.SchemeWindow;
import com.yandex.metrokit.scheme_window.surface.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

import ru.yandex.metro.scheme.presentation.common.widget.SchemeView;

import app.gesture.SchemeTapListener;
import app.gesture.SurfaceTapRouter;

import ui.lifecycle2.DisposeOnDestroyObserver;

import startup.StartupConfigListener;
import startup.StartupConfigParser;

import ads.feed.AdsContext;
import ads.feed.AdsManagerListener;

import scheme.storage.MigrationListener;

/**
 * Each kind pairs one target type with one listener type. A kind that doesn't match the objects
 * passed fails with ClassCastException at cancel, not at construction.
 */
public final class ListenerDisposable implements Cancellable {
    public final int kind;
    public final Object target;
    public final Object listener;

    /**
     * Argument order is target, kind, listener, which differs from the field order.
     */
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
        // Kinds 0 to 18 have their own branch. Any other value, including negative ones, falls to
        // the default branch, which expects a Surface.
        switch (this.kind) {
            case 0:
                ((SharedPreferences) target).unregisterOnSharedPreferenceChangeListener((PreferenceListener) listener);
                return;
            case 1:
                ((NightModeChecker) target).context.unregisterComponentCallbacks((ConfigurationListener) listener);
                return;
            case 2:
                SchemeListObtainmentSession schemeListObtainmentSession = (SchemeListObtainmentSession) target;
                // An invalid session is left alone: it is neither cancelled nor unsubscribed.
                if (schemeListObtainmentSession.isValid()) {
                    // The session is cancelled before the listener is removed. The same order is
                    // used for every cancellable session kind below.
                    schemeListObtainmentSession.cancel();
                    schemeListObtainmentSession.removeListener((SchemeListObtainmentListener) listener);
                    return;
                }
                return;
            case 3:
                SchemeObtainmentSession schemeObtainmentSession = (SchemeObtainmentSession) target;
                if (schemeObtainmentSession.isValid()) {
                    schemeObtainmentSession.cancel();
                    schemeObtainmentSession.removeListener((SchemeObtainmentListener) listener);
                    return;
                }
                return;
            case 4:
                SchemeListUpdatingSession schemeListUpdatingSession = (SchemeListUpdatingSession) target;
                if (schemeListUpdatingSession.isValid()) {
                    schemeListUpdatingSession.cancel();
                    schemeListUpdatingSession.removeListener((SchemeListUpdateListener) listener);
                    return;
                }
                return;
            case 5:
                RecommendedSchemeDetectionSession recommendedSchemeDetectionSession = (RecommendedSchemeDetectionSession) target;
                if (recommendedSchemeDetectionSession.isValid()) {
                    recommendedSchemeDetectionSession.cancel();
                    recommendedSchemeDetectionSession.removeListener((RecommendedSchemeDetectionListener) listener);
                    return;
                }
                return;
            case 6:
                SchemeUpdatingSession schemeUpdatingSession = (SchemeUpdatingSession) target;
                if (schemeUpdatingSession.isValid()) {
                    schemeUpdatingSession.cancel();
                    schemeUpdatingSession.removeListener((SchemeUpdateListener) listener);
                    return;
                }
                return;
            case 7:
                SchemeAlertsManager schemeAlertsManager = (SchemeAlertsManager) target;
                // The alerts manager is only unsubscribed, never cancelled, because other
                // listeners may still depend on it.
                if (schemeAlertsManager.isValid()) {
                    schemeAlertsManager.removeListener((SchemeAlertsListener) listener);
                    return;
                }
                return;
            case 8:
                ((CopyOnWriteArrayList) ((ImageHelper) target).target).remove((DispatchTask) listener);
                return;
            case 9:
                SchemeSearchPrompt schemeSearchPrompt = (SchemeSearchPrompt) target;
                // Kinds 9, 11 and 12 behave identically: they remove a SearchPromptObserver from a
                // valid prompt.
                if (schemeSearchPrompt.isValid()) {
                    schemeSearchPrompt.removeListener((SearchPromptObserver) listener);
                    return;
                }
                return;
            case 10:
                SchemeSearchPrompt schemeSearchPrompt2 = (SchemeSearchPrompt) target;
                if (schemeSearchPrompt2.isValid()) {
                    // This kind also stops the nearest-station search after removing its listener.
                    // The other prompt kinds don't.
                    schemeSearchPrompt2.removeListener((PromptStationsListener) listener);
                    schemeSearchPrompt2.stopSearchForNearestStations();
                    return;
                }
                return;
            case 11:
                SchemeSearchPrompt schemeSearchPrompt3 = (SchemeSearchPrompt) target;
                if (schemeSearchPrompt3.isValid()) {
                    schemeSearchPrompt3.removeListener((SearchPromptObserver) listener);
                    return;
                }
                return;
            case 12:
                SchemeSearchPrompt schemeSearchPrompt4 = (SchemeSearchPrompt) target;
                if (schemeSearchPrompt4.isValid()) {
                    schemeSearchPrompt4.removeListener((SearchPromptObserver) listener);
                    return;
                }
                return;
            case 13:
                ((SurfaceHolder) target).surfaceController.removeListener((ZoomLevelListener) listener);
                return;
            case 14:
                ((r_2) target).removeObserver((DisposeOnDestroyObserver) listener);
                return;
            case 15:
                ((StartupConfigParser) target).controller.removeListener((StartupConfigListener) listener);
                return;
            case 16:
                ((AdsContext) target).adsManager.removeListener((AdsManagerListener) listener);
                return;
            case 17:
                SchemeUsageMigrationSession schemeUsageMigrationSession = (SchemeUsageMigrationSession) target;
                if (schemeUsageMigrationSession.isValid()) {
                    schemeUsageMigrationSession.cancel();
                    schemeUsageMigrationSession.removeListener((MigrationListener) listener);
                    return;
                }
                return;
            case 18:
                KProperty[] properties = SchemeView.propertyRefs;
                ((SchemeWindow) target).removeTapListener((SchemeTapListener) listener);
                return;
            default:
                KProperty[] properties2 = SchemeView.propertyRefs;
                ((Surface) target).removeListener((SurfaceTapRouter) listener);
                return;
        }
    }
}
