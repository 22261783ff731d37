/*
 * Holds the decline and accept button views, found inside the given view by id through bindView
 * delegates.
 */
package ui.dialog

import android.view.View
import ru.yandex.metro.R
import ui.view.bindView

class DialogButtons(val view: View) {

    val decline: View by view.bindView(R.id.dialog_decline_btn)
    val accept: View by view.bindView(R.id.dialog_accept_btn)
}
