/*
 * Holds the taxi banner's root view, its resources and its title and request-button views.
 */
package app.intents

import android.support.v4.media.session.a_2
import android.view.View
import android.widget.TextView
import ru.yandex.metro.R

internal class TaxiBannerHolder(val container: View) {

    val resources = container.resources

    val title: TextView by a_2.F(container, R.id.title)

    val requestButton: View by a_2.F(container, R.id.request_button)

}
