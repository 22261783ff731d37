/*
 * Handles a tap in the city dialog by looking up the city by position. Only when persistSelection
 * reports success does it reset the cached city, clear the From/To stations, store the city id and
 * refresh the summary.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import ru.yandex.metro.settings.CityDialogPreference;

/** A tapped city in the city preference's dialog: stored as the preference and the settings' city. */
public final class CityItemClickListener implements AdapterView.OnItemClickListener {
    private final CityDialogPreference preference;
    private final CityAdapter adapter;

    public CityItemClickListener(CityDialogPreference preference, CityAdapter adapter) {
        this.preference = preference;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        City city = adapter.getItem(position);
        if (CityDialogPreference.persistSelection(preference, city.getId())) {
            AppSettings settings = AppSettings.getInstance(preference.getContext());
            CityCache.reset();
            settings.clearStations();
            settings.setCityId(city.getId());
            preference.setSummary(CitySummaryFormatter.forCity(city, preference.getContext()).format(preference.getContext()));
        }
        // The dialog is dismissed whether or not the selection was stored, and only if the
        // preference still has one.
        Dialog dialog = preference.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
