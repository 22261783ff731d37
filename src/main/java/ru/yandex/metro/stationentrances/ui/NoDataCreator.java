/*
 * Rebuilds the entrances screen's no-data state from a GeoRect read with this class's loader and a
 * DarkMode restored by its enum name.
 */
package ru.yandex.metro.stationentrances.ui;

import android.os.Parcel;
import android.os.Parcelable;

import app.scheme2.DarkMode;

import ru.yandex.metro.common.domain.model.GeoRect;

/** Reads back StationEntrancesViewState.NoData: the map region, then the dark mode by name. */
final class NoDataCreator implements Parcelable.Creator<StationEntrancesViewState.NoData> {
    @Override
    public StationEntrancesViewState.NoData createFromParcel(Parcel in) {
        GeoRect mapRegion = in.readParcelable(NoDataCreator.class.getClassLoader());
        // valueOf throws on a name no DarkMode constant has, and on null, so the writer must have
        // stored the constant's exact name.
        return new StationEntrancesViewState.NoData(mapRegion, DarkMode.valueOf(in.readString()));
    }

    @Override
    public StationEntrancesViewState.NoData[] newArray(int size) {
        return new StationEntrancesViewState.NoData[size];
    }
}
