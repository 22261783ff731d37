package ru.yandex.metro.scheme.domain.model;

import android.os.Parcelable;

import yd.DayHours;
import yd.HolidayHours;

/**
 * Working hours split into weekday, weekend and holiday groups.
 */
public interface WorkingTime extends Parcelable {

    HolidayHours getHolidayHours();

    DayHours getWeekdayHours();

    DayHours getWeekendHours();

}
