/*
 * Connects a ticket row holder to its layout by finding the name, icon, main-info and
 * secondary-info views plus the refill button. A click on refill is routed to the holder's
 * onRefillClicked. unbind reverses the setup by clearing the holder's view fields and removing the
 * refill listener, and it may run only once.
 */
package ru.yandex.metro.nfc.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.metro.R;

public final class TicketAdapter$ViewHolder_ViewBinding implements Unbinder {

    private TicketAdapter.ViewHolder holder;
    /**
     * Kept separately so that unbind can still reach the refill button after the holder's field
     * has been cleared.
     */
    private View refillView;

    @UiThread
    public TicketAdapter$ViewHolder_ViewBinding(final TicketAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.ticketName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ticket_name, "field 'ticketName'", TextView.class);
        holder.ticketIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ticket_icon, "field 'ticketIcon'", ImageView.class);
        holder.mainInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.main_info, "field 'mainInfo'", TextView.class);
        holder.secondaryInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.secondary_info, "field 'secondaryInfo'", TextView.class);

        View view = butterknife.internal.Utils.findRequiredView(source, R.id.refill, "field 'refill' and method 'onRefillClicked'");
        holder.refill = view;

        refillView = view;

        // Butter Knife's debouncing listener ignores clicks that arrive right after one it has
        // just handled, which prevents double refill requests.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onRefillClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A null holder means unbind has already run, so a second call fails.
        TicketAdapter.ViewHolder target = holder;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.ticketName = null;
        target.ticketIcon = null;
        target.mainInfo = null;
        target.secondaryInfo = null;
        target.refill = null;

        // The listener is removed so that the button no longer refers to this holder after
        // unbinding.
        refillView.setOnClickListener(null);
        refillView = null;
        holder = null;
    }
}
