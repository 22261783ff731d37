/*
 * Holds one forecast day, made of a date, an integer index and part-of-day entries keyed by title,
 * and writes it either to an Android Parcel or to an ObjectOutput. Both writers emit version 1,
 * then the date in epoch milliseconds, the index, the entry count, and each key followed by the
 * PartOfDayInfo's own encoding. Reading is left to CREATOR and READER, which must take the fields
 * in this order.
 */
package ru.yandex.searchlib.weather;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectOutput;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.ExternalWritable;
import unnamed.ObjectReader;
import unnamed.DayInfoCreator;
import unnamed.DayInfoReader;

public class DayInfo implements Parcelable, ExternalWritable {

    private Date date;
    private int index;
    /**
     * Keyed by title, so adding a second entry under the same title replaces the first.
     */
    private HashMap<String, PartOfDayInfo> partsOfDay;

    public static final Parcelable.Creator<DayInfo> CREATOR = new DayInfoCreator();
    public static final ObjectReader<DayInfo> READER = new DayInfoReader();

    // Static accessor for the private parts-of-day map
    public static HashMap getPartsOfDay(DayInfo info) {
        return info.partsOfDay;
    }

    public DayInfo(Date date, int index) {
        this.date = date;
        this.index = index;
        partsOfDay = new HashMap<String, PartOfDayInfo>();
    }

    public void addPartOfDay(String title, PartOfDayInfo dayPart) {
        partsOfDay.put(title, dayPart);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel record opens with describeContents() (0) and then version 1, while write()
        // opens with the version alone.
        parcel.writeInt(describeContents());
        parcel.writeInt(1);
        // date must be non-null here and in write(), or getTime() throws NullPointerException.
        parcel.writeLong(date.getTime());
        parcel.writeInt(index);
        parcel.writeInt(partsOfDay.size());
        // Entries come out in HashMap iteration order, not insertion order, so a reader must rely
        // on the stored keys rather than on position.
        for (Map.Entry<String, PartOfDayInfo> entry : partsOfDay.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeParcelable(entry.getValue(), 0);
        }
    }

    @Override
    public void write(ObjectOutput out) throws IOException {
        out.writeInt(1);
        out.writeLong(date.getTime());
        out.writeInt(index);
        out.writeInt(partsOfDay.size());
        for (Map.Entry<String, PartOfDayInfo> entry : partsOfDay.entrySet()) {
            out.writeUTF(entry.getKey());
            entry.getValue().write(out);
        }
    }
}
