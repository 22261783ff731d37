package ru.yandex.metro.special.ui.station;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.metro.common.domain.model.Color;

/** Parcel creator of {@link HeaderItem.ServiceInfo}: reads back what its writeToParcel writes, in the same order. */
public final class ServiceInfoCreator implements Parcelable.Creator<HeaderItem.ServiceInfo> {
    @Override
    public HeaderItem.ServiceInfo createFromParcel(Parcel in) {
        return new HeaderItem.ServiceInfo(in.readString(), in.readString(),
                in.readInt() == 0 ? null : Color.CREATOR.createFromParcel(in));
    }

    @Override
    public HeaderItem.ServiceInfo[] newArray(int size) {
        return new HeaderItem.ServiceInfo[size];
    }
}
