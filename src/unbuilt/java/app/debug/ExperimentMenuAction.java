package app.debug;

import io.reactivex.functions.Action;
import app.commands.PanelCommand;
import app.experiments.ExperimentOption;
import app.experiments.ExperimentToggle;
import app.experiments.actions.ToggleAction;
import app.external.DebugPanelModel;
import app.external.PanelUpdate;

public final class ExperimentMenuAction implements Action {
    public final int mode;
    public final DebugMenuComponent component;

    public ExperimentMenuAction(DebugMenuComponent debugMenuComponent, int i2) {
        this.mode = i2;
        this.component = debugMenuComponent;
    }

    @Override
    public final void run() {
        // Mode 0 dispatches an experiment option, mode 1 dismisses the panel, and any other mode
        // dispatches an update.
        switch (this.mode) {
            case 0: {
                ExperimentOption option = new ExperimentOption(2131951805, 2131951804, new ExperimentToggle(2131951803, new ToggleAction(), false));
                DebugPanelModel model = (DebugPanelModel) this.component.panelModel;
                model.dispatch(new PanelCommand(model, option, 29));
                return;
            }
            case 1:
                ((DebugPanelModel) this.component.panelModel).dismiss();
                return;
            default: {
                DebugPanelModel model = (DebugPanelModel) this.component.panelModel;
                // Throws instead of silently ignoring the request when the debug panel setting is
                // off.
                if (!(Boolean) model.settings.debugPanelActive().get()) {
                    throw new IllegalStateException("To change experiments, the debug panel should be active");
                }
                model.dispatch(new PanelUpdate(0));
                return;
            }
        }
    }
}
