package ru.yandex.metro.preferences.ui.root;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.metro.common.domain.model.Language;

/** Parcel creator of {@link PreferencesRootViewState.PreferenceLanguage}: reads back what its writeToParcel writes, in the same order. */
public final class PreferenceLanguageCreator implements Parcelable.Creator<PreferencesRootViewState.PreferenceLanguage> {
    @Override
    public PreferencesRootViewState.PreferenceLanguage createFromParcel(Parcel in) {
        return new PreferencesRootViewState.PreferenceLanguage(Language.CREATOR.createFromParcel(in), in.readString());
    }

    @Override
    public PreferencesRootViewState.PreferenceLanguage[] newArray(int size) {
        return new PreferencesRootViewState.PreferenceLanguage[size];
    }
}
