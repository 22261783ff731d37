/*
 * Builds one part of a station's working time on demand, picked by the kind given at construction.
 * Each invoke reads the wrapped object's native record again and converts that part: opening and
 * closing times become Joda LocalTime values, the comment becomes a LocalizedString, and any kind
 * other than 0, 1 or 2 returns the native interval's time zone.
 */
package zh;

import com.yandex.metrokit.DayTime;
import kotlin.jvm.functions.Function0;
import org.joda.time.LocalTime;
import ru.yandex.metro.common.domain.model.LocalizedString;
import ru.yandex.metro.scheme.domain.model.StationDetailsWorkingTime;

/**
 * The lazy parts of a station's working time: kind 0 the closing time, 1 the comment (null when
 * absent), 2 the opening time, 3 the time zone.
 */
public final class StationDetailsWorkingTimeValue implements Function0<Object> {
    private final StationDetailsWorkingTime time;
    /**
     * Not range-checked: every value outside 0 to 2 falls to the time-zone branch.
     */
    private final int kind;

    public StationDetailsWorkingTimeValue(StationDetailsWorkingTime time, int kind) {
        this.time = time;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        com.yandex.metrokit.scheme.data.StationDetailsWorkingTime nativeTime = time.nativeTime;
        switch (kind) {
            case 0:
                return localTime(nativeTime.getInterval().getInterval().getClosing());
            case 1: {
                com.yandex.metrokit.LocalizedString comment = nativeTime.getComment();
                return comment == null ? null : new LocalizedString(comment);
            }
            case 2:
                return localTime(nativeTime.getInterval().getInterval().getOpening());
            default:
                return nativeTime.getInterval().getTimeZone();
        }
    }

    private static LocalTime localTime(DayTime dayTime) {
        // Hours are reduced modulo 24 because LocalTime rejects an hour of 24 or more; for
        // example, a native closing time of 25:30 becomes 01:30 and 24:00 becomes 00:00. Minutes
        // are passed through as they are.
        return new LocalTime(dayTime.getHours() % 24, dayTime.getMinutes());
    }
}
