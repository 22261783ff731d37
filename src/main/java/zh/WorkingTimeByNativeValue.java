package zh;

import kotlin.jvm.functions.Function0;
import ru.yandex.metro.scheme.domain.model.WorkingTimeByNative;
import yd.DayHours;
import yd.HolidayHours;

/**
 * The lazy hours of a native working time (WorkingTimeByNative): kind 0 the weekdays', 1 the
 * weekends', 2 the holidays'. The hours types hold no fields: no file reads one.
 */
public final class WorkingTimeByNativeValue implements Function0<Object> {
    private final WorkingTimeByNative time;
    private final int kind;

    public WorkingTimeByNativeValue(WorkingTimeByNative time, int kind) {
        this.time = time;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
            case 1:
                return new DayHours();
            default:
                return new HolidayHours();
        }
    }
}
