/*
 * Dismisses the dialog of a MetroPreference's preference screen when the toolbar's back arrow is
 * tapped.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import ru.yandex.metro.settings.MetroPreference;

/** The back arrow of a preference screen's toolbar: closes the screen's dialog. */
public final class ToolbarBackClickListener implements View.OnClickListener {
    private final MetroPreference preference;

    public ToolbarBackClickListener(MetroPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onClick(View view) {
        // A null preference screen or a null dialog makes the click do nothing, so tapping the
        // arrow before a dialog exists does not throw.
        Dialog dialog = preference.getPreferenceScreen() == null ? null : preference.getPreferenceScreen().getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
