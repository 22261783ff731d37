package app.request

import android.support.v4.media.session.a_2
import android.view.View
import android.widget.TextView
import ru.yandex.metro.R

/** The scheme picker's "request sent" note: its text names the city that was asked for. */
class RequestSentHolder(val view: View) {
    val resources = view.resources

    val textView: TextView by a_2.F(view, R.id.request_sent_text)
}
