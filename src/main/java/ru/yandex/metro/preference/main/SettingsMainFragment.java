/*
 * On view creation, reads the stored city and language from AppSettings and three switches from
 * the default SharedPreferences, and pushes them into a SettingsViewImpl. It then wires the view's
 * streams. Row clicks, the NFC link and back go to the host activity's SettingsMainListener, and
 * switch changes are written back under the keys they were read from. The activity's back presses
 * enter through onBackPressed into a subject handed to the view. Every subscription is cleared in
 * onDestroyView.
 */
package ru.yandex.metro.preference.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ru.yandex.metro.R;
import ru.yandex.metro.model.Scheme;
import ru.yandex.metro.preference.main.view.SettingsViewImpl;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;
import unnamed.AppSettings;

/**
 * The older settings screen's main page: shows the chosen scheme, its language and the switches
 * (kept in the app's preferences), and hands the page's links to its activity.
 */
public class SettingsMainFragment extends Fragment {
    /**
     * Outlives the view. A press delivered while no view is wired reaches no subscriber and is
     * lost.
     */
    private final PublishSubject<Void> backPresses = PublishSubject.create();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.settings_main_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final Context context = requireContext();
        // The host activity must implement SettingsMainListener, or this cast throws
        // ClassCastException.
        final SettingsMainView.SettingsMainListener listener = (SettingsMainView.SettingsMainListener) requireActivity();
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        final SettingsViewImpl settingsView = new SettingsViewImpl(context, view, backPresses);
        final AppSettings.Selection selection = AppSettings.getInstance(context).getSelection();
        // getDefaultAdapter returns null on a device without NFC hardware.
        final boolean hasNfc = NfcAdapter.getDefaultAdapter(context) != null;

        settingsView.showScheme(new Scheme(String.valueOf(selection.getCityId())));
        settingsView.showLanguage(selection.getLanguageCode());
        // The read defaults differ by key: auto-selection and taxi default to true, NFC detection
        // to false.
        settingsView.setStationAutoSelection(preferences.getBoolean(getString(R.string.station_auto_selection_key), true));
        settingsView.setNfcVisible(hasNfc);
        // Without NFC hardware the switch shows off, whatever is stored.
        settingsView.setNfcDetection(hasNfc && preferences.getBoolean(getString(R.string.nfc_key), false));
        // The hasNfc check comes first, so isEnabled is never called on a null adapter.
        settingsView.setNfcState(hasNfc && NfcAdapter.getDefaultAdapter(context).isEnabled());
        settingsView.setTaxiSuggest(preferences.getBoolean(getString(R.string.taxi_key), true));

        subscriptions.add(settingsView.schemeClicks().subscribe(v -> listener.openSchemeChooser()));
        subscriptions.add(settingsView.langClicks().subscribe(v -> listener.openLanguageChooser()));
        subscriptions.add(settingsView.aboutClicks().subscribe(v -> listener.openAbout()));
        subscriptions.add(settingsView.linkClicks().subscribe(v -> listener.openNfcSettings()));
        subscriptions.add(settingsView.backPresses().subscribe(v -> listener.closeSettings()));
        subscriptions.add(settingsView.stationAutoSelectionChanges()
                .subscribe(save(preferences, getString(R.string.station_auto_selection_key))));
        subscriptions.add(settingsView.nfcDetectionChanges().subscribe(save(preferences, getString(R.string.nfc_key))));
        subscriptions.add(settingsView.taxiSuggestChanges().subscribe(save(preferences, getString(R.string.taxi_key))));
    }

    private static Action1<Boolean> save(final SharedPreferences preferences, final String key) {
        // apply writes asynchronously, one key per change. The key matches the one read in
        // onViewCreated, so the next page shows the saved value.
        return value -> preferences.edit().putBoolean(key, value).apply();
    }

    /** Back on the main page closes the settings. */
    public void onBackPressed() {
        // null is the only value a Void stream can carry.
        backPresses.onNext(null);
    }

    @Override
    public void onDestroyView() {
        // Clears rather than replaces the composite, so the next onViewCreated can add new
        // subscriptions to it.
        subscriptions.clear();
        super.onDestroyView();
    }
}
