/*
 * Exposes the new-badge view bound from the given root view.
 */
package app.intents

import android.support.v4.media.session.F
import android.view.View
import ru.yandex.metro.R

class NewBadgeHolder(val view: View) {

    val newBadge by view.F<View>(R.id.new_badge)
}
