package ru.yandex.metro.scheme.domain.stationselection.model;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.metro.scheme.domain.model.ServiceStationId;

/** Parcel creator of {@link Accent.Station}: reads back what its writeToParcel writes, in the same order. */
public final class StationCreator implements Parcelable.Creator<Accent.Station> {
    @Override
    public Accent.Station createFromParcel(Parcel in) {
        ServiceStationId station = ServiceStationId.CREATOR.createFromParcel(in);
        // The focus type is written by name (NEAREST, ON_CURRENT) and held as its ordinal + 1.
        return new Accent.Station(station, "NEAREST".equals(in.readString()) ? 1 : 2);
    }

    @Override
    public Accent.Station[] newArray(int size) {
        return new Accent.Station[size];
    }
}
