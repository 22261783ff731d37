package workingtime

import app.metro.scheme2.LocalWorkingTimeHandle
import org.joda.time.LocalTime

/**
 * Whether the metro is closed at [time]: outside its opening to closing hours. Hours that pass
 * midnight (e.g. 05:30 to 01:00) are closed between the closing and the opening time.
 */
fun isNightTime(handle: LocalWorkingTimeHandle, time: LocalTime): Boolean {
    val opening = handle.opening
    val closing = handle.closing
    return if (opening.isBefore(closing)) {
        time.isBefore(opening) || !time.isBefore(closing)
    } else {
        !time.isBefore(closing) && time.isBefore(opening)
    }
}
