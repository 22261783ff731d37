package departures

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Written: the query the timetable screen opens on (`advert.SchemeStepFunction` 17); its fields are in no file. */
@Parcelize
class DepartureQuery : Parcelable
