/*
 * Reads a DayInfo field by field in the order DayInfo.write writes them, so any change to that
 * order must be mirrored here.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.util.Date;

import ru.yandex.searchlib.weather.DayInfo;
import ru.yandex.searchlib.weather.PartOfDayInfo;

/** Reads a day's weather from its stream form (DayInfo.write, version 1). */
public final class DayInfoReader implements ObjectReader<DayInfo> {
    @Override
    public DayInfo read(ObjectInput in) throws IOException {
        // The leading version int is read only to skip it; its value is not checked.
        in.readInt();
        DayInfo info = new DayInfo(new Date(in.readLong()), in.readInt());
        for (int count = in.readInt(); count > 0; count--) {
            String title = in.readUTF();
            info.addPartOfDay(title, PartOfDayInfo.READER.read(in));
        }
        return info;
    }
}
