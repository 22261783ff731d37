/*
 * Holds the weather for one part of a day and writes it in two layouts: parcel version 2 and
 * ObjectOutput version 3. The static setters take an instance and a value, store the value in the
 * private field and return it, so outside creator and reader classes can fill a fresh object field
 * by field. The parcel layout marks absent objects with int 0/1 flags and absent temperatures with
 * Integer.MAX_VALUE. The stream layout marks every absence with a boolean flag instead.
 */
package ru.yandex.searchlib.weather;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import unnamed.ExternalWritable;
import unnamed.ObjectReader;
import unnamed.Precipitation;
import unnamed.SunTime;
import unnamed.PartOfDayInfoCreator;
import unnamed.PartOfDayInfoReader;
import unnamed.Measure;

public class PartOfDayInfo implements Parcelable, ExternalWritable {

    private String title;
    private Measure cloudiness;
    private Measure humidity;
    private Measure pressure;
    private String description;
    private Precipitation precipitation;
    private String windDirection;
    private String icon;
    /**
     * null means no temperature. In the parcel form it becomes Integer.MAX_VALUE, so a reader gets
     * that number where null was stored; the stream form keeps null through a flag.
     */
    private Integer minTemp;
    private Integer maxTemp;
    private SunTime sunTime;

    public static final Parcelable.Creator<PartOfDayInfo> CREATOR = new PartOfDayInfoCreator();
    public static final ObjectReader<PartOfDayInfo> READER = new PartOfDayInfoReader();

    /**
     * Runs the private constructor, so instances built through a creator also start with the three
     * Measure fields set.
     */
    public PartOfDayInfo(PartOfDayInfoCreator creator) {
        this();
    }

    // Static accessors for the private state
    public static Precipitation setPrecipitation(PartOfDayInfo info, Precipitation precipitation) {
        info.precipitation = precipitation;
        return precipitation;
    }

    public static SunTime setSunTime(PartOfDayInfo info, SunTime sunTime) {
        info.sunTime = sunTime;
        return sunTime;
    }

    public static Measure setCloudiness(PartOfDayInfo info, Measure cloudiness) {
        info.cloudiness = cloudiness;
        return cloudiness;
    }

    public static Integer getMinTemp(PartOfDayInfo info) {
        return info.minTemp;
    }

    public static Integer setMinTemp(PartOfDayInfo info, Integer minTemp) {
        info.minTemp = minTemp;
        return minTemp;
    }

    /**
     * Public entry to readNullableString, so outside readers can decode strings written by
     * writeNullableString.
     */
    public static String readOptionalString(ObjectInput in) throws IOException {
        return readNullableString(in);
    }

    public static String setDescription(PartOfDayInfo info, String description) {
        info.description = description;
        return description;
    }

    public static Measure setHumidity(PartOfDayInfo info, Measure humidity) {
        info.humidity = humidity;
        return humidity;
    }

    public static Integer getMaxTemp(PartOfDayInfo info) {
        return info.maxTemp;
    }

    public static Integer setMaxTemp(PartOfDayInfo info, Integer maxTemp) {
        info.maxTemp = maxTemp;
        return maxTemp;
    }

    public static String setWindDirection(PartOfDayInfo info, String windDirection) {
        info.windDirection = windDirection;
        return windDirection;
    }

    public static Measure setPressure(PartOfDayInfo info, Measure pressure) {
        info.pressure = pressure;
        return pressure;
    }

    public static String setIcon(PartOfDayInfo info, String icon) {
        info.icon = icon;
        return icon;
    }

    public static String setTitle(PartOfDayInfo info, String title) {
        info.title = title;
        return title;
    }

    /**
     * The three Measure fields start non-null, so their presence flags are written as present
     * unless a static setter has stored null.
     */
    private PartOfDayInfo() {
        cloudiness = new Measure(null);
        humidity = new Measure(null);
        pressure = new Measure(null);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Like DayInfo, the record opens with describeContents() (0) and then the format version.
        parcel.writeInt(describeContents());
        // parcel format version 2
        parcel.writeInt(2);
        // Parcel.writeString accepts null, so strings need no separate flag in this layout.
        parcel.writeString(title);
        // Each object field is an int flag (1 present, 0 absent) followed by its int value only
        // when present. For example, null humidity writes a single 0.
        parcel.writeInt(cloudiness == null ? 0 : 1);
        if (cloudiness != null) {
            parcel.writeInt(cloudiness.getValue());
        }
        parcel.writeInt(humidity == null ? 0 : 1);
        if (humidity != null) {
            parcel.writeInt(humidity.getValue());
        }
        parcel.writeInt(pressure == null ? 0 : 1);
        if (pressure != null) {
            parcel.writeInt(pressure.getValue());
        }
        parcel.writeString(description);
        parcel.writeInt(precipitation == null ? 0 : 1);
        if (precipitation != null) {
            parcel.writeInt(precipitation.getCode());
        }
        parcel.writeString(windDirection);
        parcel.writeString(icon);
        // Both temperatures are always written, with MAX_VALUE standing for null; this departs
        // from the flag scheme used for the other fields.
        if (minTemp == null) {
            parcel.writeInt(Integer.MAX_VALUE);
        } else {
            parcel.writeInt(minTemp);
        }
        if (maxTemp == null) {
            parcel.writeInt(Integer.MAX_VALUE);
        } else {
            parcel.writeInt(maxTemp);
        }
        // sunTime is flagged, while its rise and set strings rely on writeString's own null
        // handling.
        parcel.writeInt(sunTime == null ? 0 : 1);
        if (sunTime != null) {
            parcel.writeString(sunTime.getRise());
            parcel.writeString(sunTime.getSet());
        }
    }

    /**
     * Writes a presence boolean, then the UTF string only when it is non-null. For example, null
     * writes a single false, while "ab" writes true, a two-byte length 2 and two bytes: five bytes
     * in all.
     */
    private static void writeNullableString(final ObjectOutput out, final String value) throws IOException {
        out.writeBoolean(value != null);
        if (value != null) {
            out.writeUTF(value);
        }
    }

    /**
     * Mirrors writeNullableString: reads the flag, then reads the string only when the flag is
     * true.
     */
    private static String readNullableString(final ObjectInput in) throws IOException {
        return in.readBoolean() ? in.readUTF() : null;
    }

    @Override
    public void write(ObjectOutput out) throws IOException {
        // Unlike the parcel form there is no describeContents() prefix; the version comes first.
        out.writeInt(3); // version number = 3
        writeNullableString(out, title);
        out.writeBoolean(cloudiness != null);
        if (cloudiness != null) {
            out.writeInt(cloudiness.getValue());
        }
        out.writeBoolean(humidity != null);
        if (humidity != null) {
            out.writeInt(humidity.getValue());
        }
        out.writeBoolean(pressure != null);
        if (pressure != null) {
            out.writeInt(pressure.getValue());
        }
        writeNullableString(out, description);
        out.writeBoolean(precipitation != null);
        if (precipitation != null) {
            out.writeInt(precipitation.getCode());
        }
        writeNullableString(out, windDirection);
        writeNullableString(out, icon);
        // A boolean flag lets any int value, Integer.MAX_VALUE included, survive the round trip,
        // unlike the parcel sentinel.
        out.writeBoolean(minTemp != null);
        if (minTemp != null) {
            out.writeInt(minTemp);
        }
        out.writeBoolean(maxTemp != null);
        if (maxTemp != null) {
            out.writeInt(maxTemp);
        }
        out.writeBoolean(sunTime != null);
        if (sunTime != null) {
            // Rise and set each carry their own null flag inside the present sunTime block.
            writeNullableString(out, sunTime.getRise());
            writeNullableString(out, sunTime.getSet());
        }
    }
}
