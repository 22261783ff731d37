/*
 * Row holder that exposes the from and to buttons, bound by id through a_2.G.
 */
package app.transfer.ui

import android.support.v4.media.session.a_2
import android.view.View
import app.R
import ui.delegate.DelegateViewHolder

class RouteButtonsViewHolder(view: View) : DelegateViewHolder(view) {

    val fromButton: View by a_2.G(this, R.id.from_button)

    val toButton: View by a_2.G(this, R.id.to_button)
}
