package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import ru.yandex.searchlib.weather.DayInfo;
import ru.yandex.searchlib.weather.PartOfDayInfo;

/** Reads a day's weather from its parcel form (DayInfo.writeToParcel, version 1): the date, index and parts of day by title. */
public final class DayInfoCreator implements Parcelable.Creator<DayInfo> {
    @Override
    public DayInfo createFromParcel(Parcel parcel) {
        parcel.readInt();
        parcel.readInt();
        DayInfo info = new DayInfo(new Date(parcel.readLong()), parcel.readInt());
        for (int count = parcel.readInt(); count > 0; count--) {
            String title = parcel.readString();
            info.addPartOfDay(title, parcel.<PartOfDayInfo>readParcelable(PartOfDayInfo.class.getClassLoader()));
        }
        return info;
    }

    @Override
    public DayInfo[] newArray(int size) {
        return new DayInfo[size];
    }
}
