/*
 * The settings view works in both directions. Setters push current values in: scheme, language,
 * switch states and whether the NFC rows appear. Observables report user actions out: row clicks,
 * switch changes, back, the NFC link and dialog cancels. The show and hide methods drive the
 * update progress and its outcome messages.
 */
package ru.yandex.metro.preference.main;

import androidx.annotation.NonNull;

import ru.yandex.metro.model.Scheme;
import rx.Observable;

/**
 * The older settings screen: what its presenter tells the view and hears from it.
 */
public interface SettingsContract {

    interface SettingsView {

        void showScheme(@NonNull Scheme scheme);

        void showLanguage(@NonNull String lang);

        void setStationAutoSelection(boolean value);

        /**
         * The app's NFC detection switch, unlike setNfcState, which reflects the system's NFC
         * state.
         */
        void setNfcDetection(boolean value);

        /** Whether NFC is on for good (then the description holds no link to its settings). */
        void setNfcState(boolean alwaysOn);

        void setTaxiSuggest(boolean taxiSuggest);

        /**
         * SettingsMainFragment sets this from whether the device has an NFC adapter at all.
         */
        void setNfcVisible(boolean visible);

        @NonNull
        Observable<Void> schemeClicks();

        @NonNull
        Observable<Void> langClicks();

        @NonNull
        Observable<Boolean> stationAutoSelectionChanges();

        /**
         * Each emission is the switch's new value, which SettingsMainFragment writes to
         * preferences.
         */
        @NonNull
        Observable<Boolean> nfcDetectionChanges();

        @NonNull
        Observable<Boolean> taxiSuggestChanges();

        @NonNull
        Observable<Void> aboutClicks();

        @NonNull
        Observable<Void> updateClicks();

        @NonNull
        Observable<Void> dialogCancels();

        @NonNull
        Observable<Void> backPresses();

        /**
         * Clicks on the link in the NFC description. SettingsMainFragment opens the NFC settings
         * on them.
         */
        @NonNull
        Observable<Void> linkClicks();

        void showUpdateProgress();

        void hideUpdateProgress();

        void showMapProgress();

        void hideMapProgress();

        void showNoNetwork();

        void showUpdateFailed();

        void showUpdated();

        void showUpdateDownloading();

        void showNoUpdate();
    }
}
