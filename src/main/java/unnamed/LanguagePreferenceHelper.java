package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import ru.yandex.metro.R;
import ru.yandex.metro.util.LanguageNames;

/**
 * The older settings' scheme language screen: a checkable row per language of the schemes
 * (`older_scheme_languages`); the one tapped is kept in the default preferences under the
 * screen's key (applied on Back) and named in the summary.
 */
public final class LanguagePreferenceHelper {
    public LanguagePreferenceHelper(PreferenceScreen screen) {
        update(screen);
    }

    /** Builds the rows again, the kept or applied language checked. */
    public void update(PreferenceScreen screen) {
        Context context = screen.getContext();
        String chosen = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(screen.getKey(), AppSettings.getInstance(context).getSelection().getLanguageCode());
        screen.removeAll();
        for (String language : context.getResources().getStringArray(R.array.older_scheme_languages)) {
            String name = LanguageNames.getDisplayName(language, context);
            CheckBoxPreference row = new CheckBoxPreference(context);
            row.setPersistent(false);
            row.setTitle(name);
            row.setChecked(language.equals(chosen));
            if (row.isChecked()) {
                screen.setSummary(name);
            }
            row.setOnPreferenceClickListener(preference -> {
                for (int i = 0; i < screen.getPreferenceCount(); i++) {
                    ((CheckBoxPreference) screen.getPreference(i)).setChecked(screen.getPreference(i) == preference);
                }
                screen.setSummary(name);
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString(screen.getKey(), language).apply();
                if (screen.getDialog() != null) {
                    screen.getDialog().dismiss();
                }
                return true;
            });
            screen.addPreference(row);
        }
    }
}
