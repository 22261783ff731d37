package yd

/** A working time's hours on one group of days (weekdays or weekends; ru.yandex.metro.scheme.domain.model.WorkingTime). */
class DayHours
