/*
 * Rebuilds a PartOfDayInfo from a Parcel. Each read takes the next value in sequence, so the order
 * here must match the order the parcel was written in, field by field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.searchlib.weather.PartOfDayInfo;

/** Reads a part of day from its parcel form (PartOfDayInfo.writeToParcel, version 2). */
public final class PartOfDayInfoCreator implements Parcelable.Creator<PartOfDayInfo> {
    @Override
    public PartOfDayInfo createFromParcel(Parcel parcel) {
        // Two leading ints are read and discarded. They still have to be consumed so that the
        // title read next lines up.
        parcel.readInt();
        parcel.readInt();
        PartOfDayInfo info = new PartOfDayInfo(this);
        PartOfDayInfo.setTitle(info, parcel.readString());
        // An optional number is written as a flag int followed by its value only when the flag is
        // 1. For example, 1,42 gives Measure(42), while 0 gives null and reads no value.
        PartOfDayInfo.setCloudiness(info, parcel.readInt() == 1 ? new Measure(parcel.readInt()) : null);
        PartOfDayInfo.setHumidity(info, parcel.readInt() == 1 ? new Measure(parcel.readInt()) : null);
        PartOfDayInfo.setPressure(info, parcel.readInt() == 1 ? new Measure(parcel.readInt()) : null);
        PartOfDayInfo.setDescription(info, parcel.readString());
        PartOfDayInfo.setPrecipitation(info, parcel.readInt() == 1 ? new Precipitation(parcel.readInt()) : null);
        PartOfDayInfo.setWindDirection(info, parcel.readString());
        PartOfDayInfo.setIcon(info, parcel.readString());
        int minTemp = parcel.readInt();
        // Temperatures carry no flag. Integer.MAX_VALUE marks an absent one and becomes null.
        PartOfDayInfo.setMinTemp(info, minTemp != Integer.MAX_VALUE ? minTemp : null);
        int maxTemp = parcel.readInt();
        PartOfDayInfo.setMaxTemp(info, maxTemp != Integer.MAX_VALUE ? maxTemp : null);
        // The sun time is a flag int followed, only when it is 1, by two strings taken in order as
        // the SunTime's two arguments.
        PartOfDayInfo.setSunTime(info, parcel.readInt() == 1 ? new SunTime(parcel.readString(), parcel.readString()) : null);
        return info;
    }

    @Override
    public PartOfDayInfo[] newArray(int size) {
        return new PartOfDayInfo[size];
    }
}
