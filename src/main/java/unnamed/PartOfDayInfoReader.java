/*
 * Rebuilds a PartOfDayInfo from an ObjectInput, reading in the writer's order. Unlike the parcel
 * form, each optional value is preceded by a boolean, temperatures included, and strings go
 * through readOptionalString.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;

import ru.yandex.searchlib.weather.PartOfDayInfo;

/** Reads a part of day from its stream form (PartOfDayInfo.write, version 3). */
public final class PartOfDayInfoReader implements ObjectReader<PartOfDayInfo> {
    @Override
    public PartOfDayInfo read(ObjectInput in) throws IOException {
        // One leading int is read and discarded to keep the following reads aligned.
        in.readInt();
        // Passes null where the parcel creator passes itself to the same constructor.
        PartOfDayInfo info = new PartOfDayInfo(null);
        PartOfDayInfo.setTitle(info, PartOfDayInfo.readOptionalString(in));
        PartOfDayInfo.setCloudiness(info, in.readBoolean() ? new Measure(in.readInt()) : null);
        PartOfDayInfo.setHumidity(info, in.readBoolean() ? new Measure(in.readInt()) : null);
        PartOfDayInfo.setPressure(info, in.readBoolean() ? new Measure(in.readInt()) : null);
        PartOfDayInfo.setDescription(info, PartOfDayInfo.readOptionalString(in));
        PartOfDayInfo.setPrecipitation(info, in.readBoolean() ? new Precipitation(in.readInt()) : null);
        PartOfDayInfo.setWindDirection(info, PartOfDayInfo.readOptionalString(in));
        PartOfDayInfo.setIcon(info, PartOfDayInfo.readOptionalString(in));
        // A false flag leaves the temperature null without reading an int. A true flag reads the
        // int, which is boxed.
        PartOfDayInfo.setMinTemp(info, in.readBoolean() ? in.readInt() : null);
        PartOfDayInfo.setMaxTemp(info, in.readBoolean() ? in.readInt() : null);
        // When the flag is false, setSunTime is never called and neither string is read.
        if (in.readBoolean()) {
            String rise = PartOfDayInfo.readOptionalString(in);
            PartOfDayInfo.setSunTime(info, new SunTime(rise, PartOfDayInfo.readOptionalString(in)));
        }
        return info;
    }
}
