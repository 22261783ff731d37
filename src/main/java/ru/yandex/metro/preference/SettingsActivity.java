/*
 * Hosts the settings screens in one fragment container and acts as the listener that opens each
 * sub-screen. The main settings fragment is placed first, and the scheme chooser replaces it on
 * the back stack. The language chooser opens as a dialog, and NFC settings and the about screen
 * open elsewhere. Back presses go to the main fragment while it is shown.
 */
package ru.yandex.metro.preference;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ru.yandex.metro.BaseActivity;
import ru.yandex.metro.R;
import ru.yandex.metro.about.AboutActivity;
import ru.yandex.metro.nfc.NfcSettings;
import ru.yandex.metro.preference.chooser.language.LanguageChooserDialog;
import ru.yandex.metro.preference.chooser.scheme.SchemeChooserFragment;
import ru.yandex.metro.preference.main.SettingsMainFragment;
import ru.yandex.metro.preference.main.SettingsMainView;

public class SettingsActivity extends BaseActivity implements SettingsMainView.SettingsMainListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.settings_fragment, new SettingsMainFragment())
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.settings_fragment);
        if (fragment instanceof SettingsMainFragment) {
            SettingsMainFragment settingFragment = (SettingsMainFragment) fragment;
            settingFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void closeSettings() {
        // Calls the base implementation directly, bypassing this class's onBackPressed, which
        // would hand the press back to the main fragment.
        super.onBackPressed();
    }

    @Override
    public void openSchemeChooser() {
        // addToBackStack makes a back press pop the chooser and bring the main fragment back.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings_fragment, new SchemeChooserFragment())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void openLanguageChooser() {
        new LanguageChooserDialog().show(getSupportFragmentManager(), null);
    }

    @Override
    public void openNfcSettings() {
        NfcSettings.open(this);
    }

    @Override
    public void openAbout() {
        startActivity(new Intent(this, AboutActivity.class));
    }

}
