package preference;

import androidx.preference.Preference;

import java.io.Serializable;

/** Told of a preference's new value, which preferences hand over as a serializable (a Boolean for a toggle). */
public interface PreferenceChangeListener extends Preference.OnPreferenceChangeListener {

    boolean onPreferenceChange(Preference preference, Serializable newValue);

    @Override
    default boolean onPreferenceChange(Preference preference, Object newValue) {
        return onPreferenceChange(preference, (Serializable) newValue);
    }
}
