/*
 * Reads a SchemeSummary parcelable and then a string, in that order. The order must match what
 * PreferenceScheme writes, because the nested parcelable is read inline from the same parcel.
 */
package ru.yandex.metro.preferences.ui.root;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.metro.scheme.domain.model.SchemeSummary;

/** Parcel creator of {@link PreferencesRootViewState.PreferenceScheme}: reads back what its writeToParcel writes, in the same order. */
public final class PreferenceSchemeCreator implements Parcelable.Creator<PreferencesRootViewState.PreferenceScheme> {
    @Override
    public PreferencesRootViewState.PreferenceScheme createFromParcel(Parcel in) {
        // SchemeSummary's loader finds the written class, and the cast then narrows the result. A
        // null written in place of the summary comes back as null.
        return new PreferencesRootViewState.PreferenceScheme(
                (SchemeSummary) in.readParcelable(SchemeSummary.class.getClassLoader()), in.readString());
    }

    @Override
    public PreferencesRootViewState.PreferenceScheme[] newArray(int size) {
        return new PreferencesRootViewState.PreferenceScheme[size];
    }
}
