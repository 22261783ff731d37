package ru.yandex.metro.special.ui.station;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Parcel creator of {@link HeaderItem}: reads back what its writeToParcel writes, in the same order. */
public final class HeaderItemCreator implements Parcelable.Creator<HeaderItem> {
    @Override
    public HeaderItem createFromParcel(Parcel in) {
        String stationName = in.readString();
        int size = in.readInt();
        ArrayList<HeaderItem.ServiceInfo> services = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            services.add(new ServiceInfoCreator().createFromParcel(in));
        }
        return new HeaderItem(stationName, services);
    }

    @Override
    public HeaderItem[] newArray(int size) {
        return new HeaderItem[size];
    }
}
