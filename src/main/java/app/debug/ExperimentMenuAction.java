/*
 * Runs one debug-menu step against the navigator and debug preferences of a DebugMenuComponent,
 * with the step chosen by the mode fixed at construction.
 */
package app.debug;

import io.reactivex.functions.Action;
import app.advert.MetroKitSettings;
import app.experiments.actions.ToggleAction;
import app.external.ExternalNavigator;
import app.external.PanelUpdate;
import app.scheme2.SchemeStepFunction;
import ru.yandex.metro.common.dialog.domain.Request;
import ru.yandex.metro.common.dialog.domain.TextMessageRequest;

public final class ExperimentMenuAction implements Action {
    public final int mode;
    public final DebugMenuComponent component;

    public ExperimentMenuAction(DebugMenuComponent debugMenuComponent, int i2) {
        this.mode = i2;
        this.component = debugMenuComponent;
    }

    @Override
    public final void run() {
        // Mode 0 shows an experiment option's dialog, mode 1 dismisses the panel, and any other mode
        // dispatches an update. The panel's navigator is the app's navigator (ExternalLinks).
        ExternalNavigator navigator = (ExternalNavigator) this.component.getNavigator();
        switch (this.mode) {
            case 0: {
                // Builds a text dialog whose request carries a new ToggleAction and false; the
                // numeric ids are passed through exactly as given.
                TextMessageRequest option = new TextMessageRequest(2131951805, 2131951804, new Request(2131951803, new ToggleAction(), false));
                // The dialog reaches the screen only by being posted to the navigator, wrapped in
                // a SchemeStepFunction with a null first argument.
                navigator.post(new SchemeStepFunction(null, option, 29));
                return;
            }
            case 1:
                navigator.goBack();
                return;
            default: {
                MetroKitSettings settings = this.component.getDebugPreferences();
                // The stored value is cast to Boolean and unboxed, so the preference must hold a
                // non-null Boolean.
                if (!(Boolean) settings.getPreferenceManager().readValue(settings.getDebugPanelActive())) {
                    // Throws before anything is posted, and the exception leaves run to whoever
                    // executes the Action.
                    throw new IllegalStateException("To change experiments, the debug panel should be active");
                }
                navigator.post(new PanelUpdate(0));
                return;
            }
        }
    }
}
