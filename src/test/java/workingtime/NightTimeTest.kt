/*
 * Checks isNightTime against a working-time handle in the Europe/Moscow zone. hours builds the
 * handle from opening and closing times, and nights maps each parsed time string to its result, so
 * each test compares one list.
 */
package workingtime

import app.metro.scheme2.LocalWorkingTimeHandle
import com.yandex.metrokit.DayTime
import com.yandex.metrokit.TimeZone
import com.yandex.metrokit.scheme.data.LocalWorkingTime
import com.yandex.metrokit.scheme.data.WorkingTime
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Test

// The start card's taxi banner shows while the metro is closed: outside its opening to closing
// hours, including hours that pass midnight.
class NightTimeTest {

    private fun hours(opening: DayTime, closing: DayTime) =
        LocalWorkingTimeHandle(LocalWorkingTime(WorkingTime(opening, closing), TimeZone("Europe/Moscow")))

    private fun nights(handle: LocalWorkingTimeHandle, vararg times: String) =
        times.map { isNightTime(handle, LocalTime.parse(it)) }

    @Test
    fun hoursWithinADay() {
        val handle = hours(DayTime(9, 0), DayTime(22, 0))
        // The opening minute counts as open and the closing minute as night: 08:59 and 22:00 are
        // true, while 09:00 and 12:00 are false.
        assertEquals(listOf(true, false, false, true), nights(handle, "08:59", "09:00", "12:00", "22:00"))
    }

    @Test
    fun hoursPastMidnight() {
        val handle = hours(DayTime(5, 30), DayTime(1, 0))
        // With hours from 05:30 to 01:00, night runs from 01:00 through 05:29, and 00:59 and 23:00
        // fall in the open span across midnight.
        assertEquals(listOf(false, true, true, false, false), nights(handle, "00:59", "01:00", "05:29", "05:30", "23:00"))
    }
}
