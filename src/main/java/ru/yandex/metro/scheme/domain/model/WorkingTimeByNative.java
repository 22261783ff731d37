package ru.yandex.metro.scheme.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.metrokit.scheme.data.LocalWorkingTime;

import l5.NativeParcels;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import yd.DayHours;
import yd.HolidayHours;

import zh.ParcelCreator;
import zh.WorkingTimeByNativeValue;

/**
 * Wraps native local working time. Weekday, weekend and holiday hours are each built lazily from
 * it.
 */
public final class WorkingTimeByNative implements WorkingTime {

    public final Lazy holidayHours;
    public final Lazy weekdayHours;
    public final Lazy weekendHours;
    public final LocalWorkingTime nativeTime;

    public static final Creator<WorkingTimeByNative> CREATOR = new ParcelCreator(0);

    public WorkingTimeByNative(LocalWorkingTime localWorkingTime) {
        // A null native object is rejected before the lazy values that depend on it are created.
        Intrinsics.checkNotNullParameter(localWorkingTime, "native");
        this.nativeTime = localWorkingTime;
        this.weekendHours = LazyKt.lazy(new WorkingTimeByNativeValue(this, 1));
        this.weekdayHours = LazyKt.lazy(new WorkingTimeByNativeValue(this, 0));
        this.holidayHours = LazyKt.lazy(new WorkingTimeByNativeValue(this, 2));
    }

    @Override
    public final DayHours getWeekendHours() {
        // This getter and the two below cast getValue results. Each lazy value must produce the
        // matching hours type.
        return (DayHours) this.weekendHours.getValue();
    }

    @Override
    public final DayHours getWeekdayHours() {
        return (DayHours) this.weekdayHours.getValue();
    }

    @Override
    public final HolidayHours getHolidayHours() {
        return (HolidayHours) this.holidayHours.getValue();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only the native time is parcelled. The lazy hours are rebuilt after restore.
        NativeParcels.writeNative(parcel, this.nativeTime);
    }
}
