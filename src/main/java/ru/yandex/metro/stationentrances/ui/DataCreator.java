package ru.yandex.metro.stationentrances.ui;

import android.os.Parcel;
import android.os.Parcelable;

import app.scheme2.DarkMode;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.metro.common.domain.model.GeoRect;

/**
 * Reads back StationEntrancesViewState.Data in the order it writes itself: the map region, the
 * dark mode by name, the title, the entrances' count and each entrance, then the card position.
 */
final class DataCreator implements Parcelable.Creator<StationEntrancesViewState.Data> {
    @Override
    public StationEntrancesViewState.Data createFromParcel(Parcel in) {
        ClassLoader loader = DataCreator.class.getClassLoader();
        GeoRect mapRegion = in.readParcelable(loader);
        DarkMode darkMode = DarkMode.valueOf(in.readString());
        String title = in.readString();
        int size = in.readInt();
        List<Parcelable> entrances = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            entrances.add(in.readParcelable(loader));
        }
        return new StationEntrancesViewState.Data(mapRegion, darkMode, title, entrances, CardPosition.CREATOR.createFromParcel(in));
    }

    @Override
    public StationEntrancesViewState.Data[] newArray(int size) {
        return new StationEntrancesViewState.Data[size];
    }
}
