package ru.yandex.metro.preference.main;

/** The older settings screen's main page: where its actions lead, as its activity handles them. */
public interface SettingsMainView {

    interface SettingsMainListener {
        void closeSettings();

        void openSchemeChooser();

        void openLanguageChooser();

        void openNfcSettings();

        void openAbout();
    }
}
