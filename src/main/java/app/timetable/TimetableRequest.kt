package app.timetable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the timetable screen opens on (`app.external.HistoryEntry` type 0, pushed by
 * `advert.SchemeStepFunction` 17, where R8 named it `departures.DepartureQuery`); its fields are not in the project.
 */
@Parcelize
class TimetableRequest : Parcelable
