/*
 * Renders each NfcCardViewState and exposes toolbar navigation clicks as the back intent. Each
 * render starts a delayed transition on the content layout, so the visibility changes that follow
 * are animated. The list and error popup slide in from the bottom, while the progress and
 * no-tickets views fade. Ticket lists are applied with a DiffUtil pass against the adapter's
 * current items.
 */
package ticket.list

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.SidePropagation
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import android.view.Gravity
import app.dispatch5.SchemeDiffCallback
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import io.reactivex.Observable
import scheme.items.LayoutAdapterDelegate
import ui.delegate.DelegationAdapter

class TicketListView(viewRootedAt: View) : TicketsView {

    // Toolbar providing back navigation.
    private val toolbar: Toolbar by a_2.F(viewRootedAt, R.id.toolbar)

    // UI
    private val ticketsList: RecyclerView by a_2.F(viewRootedAt, R.id.list)

    private val progressView: View by a_2.F(viewRootedAt, R.id.ticket_progress)
    private val contentView: ViewGroup by a_2.F(viewRootedAt, R.id.content_layout)

    // Error state views.
    private val errorLargeView: View by a_2.F(viewRootedAt, R.id.no_tickets_container)
    private val errorPopupView: View by a_2.F(viewRootedAt, R.id.error_popup_view)
    private val unsupportedView: View by a_2.F(viewRootedAt, R.id.unsupported_warning_view)

    private val adapter =  ticketsAdapter(LayoutInflater.from(viewRootedAt.context))

    private val transitions = TransitionSet()

    init {
        ticketsList.adapter = adapter
        // SidePropagation delays each target by its distance from the bottom edge, and a
        // propagation speed of 3 scales those delays down.
        transitions.addTransition(Slide(Gravity.BOTTOM).apply {
            propagation = SidePropagation().apply {
                setPropagationSpeed(3f)
                setSide(Gravity.BOTTOM)
            }
            addTarget(R.id.list)
            addTarget(R.id.error_popup_view)
        })
        transitions.addTransition(Fade().apply {
            addTarget(R.id.ticket_progress)
            addTarget(R.id.no_tickets_container)
        })
    }

    override fun backIntent(): Observable<Unit> = toolbar.navigationClicks()

    override fun render(state: NfcCardViewState) {
        // This must run before the visibility changes below, because it captures the current state
        // and animates toward the state set in this pass.
        TransitionManager.beginDelayedTransition(contentView, transitions)
        when (state) {
            is LoadingState -> {
                // Only the final visibility in this pass is animated, so loading ends with just
                // the progress view shown.
                progressView.visibility = View.GONE
                ticketsList.visibility = View.GONE
                errorLargeView.visibility = View.GONE
                unsupportedView.visibility = View.GONE
                errorPopupView.visibility = View.GONE
                progressView.visibility = View.VISIBLE
            }

            is UnsupportedState -> {
                // Only progress is hidden here; the list, the no-tickets view and the popup keep
                // their previous visibility.
                progressView.visibility = View.GONE
                unsupportedView.visibility = View.VISIBLE
            }

            is Result -> state.run {
                progressView.visibility = View.GONE
                errorLargeView.visibility = View.GONE
                unsupportedView.visibility = View.GONE
                ticketsList.visibility = View.GONE
                if (tickets.isNotEmpty()) {
                    ticketsList.visibility = View.VISIBLE
                } else {
                    errorLargeView.visibility = View.VISIBLE
                }
                // Diffs the adapter's previous items, or an empty list before the first Result,
                // against the new tickets.
                val diffResult = DiffUtil.calculateDiff(
                    SchemeDiffCallback(adapter.items ?: emptyList<Any>(), tickets, 1)
                )
                // Items are replaced before dispatching, so the adapter's counts match the new
                // list when the change notifications arrive.
                adapter.items = tickets
                diffResult.dispatchUpdatesTo(adapter)
            }
        }
    }
}

/**
 * Six delegates share the ticket_item layout, each with a different number from 1 to 6, and the
 * cashback layout gets 7.
 */
private fun ticketsAdapter(inflater: LayoutInflater): DelegationAdapter {
    val cashbackDelegate = LayoutAdapterDelegate(inflater, R.layout.ticket_cashback_item, 7)
    return DelegationAdapter(
        LayoutAdapterDelegate(inflater, R.layout.ticket_item, 1),
        LayoutAdapterDelegate(inflater, R.layout.ticket_item, 4),
        LayoutAdapterDelegate(inflater, R.layout.ticket_item, 5),
        LayoutAdapterDelegate(inflater, R.layout.ticket_item, 6),
        LayoutAdapterDelegate(inflater, R.layout.ticket_item, 2),
        LayoutAdapterDelegate(inflater, R.layout.ticket_item, 3),
        cashbackDelegate
    )
}
