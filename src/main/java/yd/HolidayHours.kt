package yd

/** A working time's hours on holidays (ru.yandex.metro.scheme.domain.model.WorkingTime). */
class HolidayHours
