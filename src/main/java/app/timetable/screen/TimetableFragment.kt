package app.timetable.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.timetable.TimetableRequest
import org.joda.time.Instant

/**
 * The timetable of [request] from [time] (`app.external.HistoryEntry` type 0 makes it and sets
 * [request] and [time], and `advert.SchemeStepFunction` 17 pushes that entry under this class's
 * name). The project holds neither its layout nor its departures, so it shows the one thing it is
 * given that has a value, the instant the timetable starts at (a guess).
 */
class TimetableFragment : Fragment() {
    lateinit var request: TimetableRequest

    lateinit var time: Instant

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null && savedInstanceState.containsKey("time")) time = Instant(savedInstanceState.getLong("time"))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::time.isInitialized) outState.putLong("time", time.millis)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = time.toString() }
}
