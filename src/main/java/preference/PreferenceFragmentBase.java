package preference;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

/** A preference screen that builds its preferences without the saved state or a root key. */
public abstract class PreferenceFragmentBase extends PreferenceFragmentCompat {

    public abstract void onCreatePreferences();

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        onCreatePreferences();
    }
}
