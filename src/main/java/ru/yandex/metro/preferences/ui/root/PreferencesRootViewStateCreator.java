/*
 * Reads a PreferencesRootViewState laid out in this order: an int flag followed by the scheme, an
 * int flag followed by the language, the DarkMode name, and eight int booleans. The nested
 * creators read their parts inline from the same parcel, so each must consume exactly what its
 * writer wrote.
 */
package ru.yandex.metro.preferences.ui.root;

import android.os.Parcel;
import android.os.Parcelable;

import ui.darkmode.chooser.DarkMode;

/** Parcel creator of {@link PreferencesRootViewState}: reads back what its writeToParcel writes, in the same order. */
public final class PreferencesRootViewStateCreator implements Parcelable.Creator<PreferencesRootViewState> {
    @Override
    public PreferencesRootViewState createFromParcel(Parcel in) {
        // A flag of 0 means the part is absent and gives null. Any other value means the part
        // follows at once.
        PreferencesRootViewState.PreferenceScheme scheme =
                in.readInt() == 0 ? null : new PreferenceSchemeCreator().createFromParcel(in);
        PreferencesRootViewState.PreferenceLanguage language =
                in.readInt() == 0 ? null : new PreferenceLanguageCreator().createFromParcel(in);
        // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
        // a null one.
        DarkMode darkMode = DarkMode.valueOf(in.readString());
        // Java evaluates the arguments left to right, so the eight flags fill the constructor's
        // boolean parameters in written order. Any nonzero int reads as true.
        return new PreferencesRootViewState(scheme, language, darkMode, in.readInt() != 0, in.readInt() != 0,
                in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0,
                in.readInt() != 0);
    }

    @Override
    public PreferencesRootViewState[] newArray(int size) {
        return new PreferencesRootViewState[size];
    }
}
