/*
 * Renders tickets of type NINETY_MINUTES as list rows. matchesTicket selects the positions this
 * delegate handles, and onCreateViewHolder inflates the shared ticket_other_item row.
 * ViewHolder.bind then fills the icon, the name, the rides left and the expiration date. The other
 * delegates in this package reuse the same row layout, so only bind decides what the row says.
 */
package ru.yandex.metro.nfc.view.delegate;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import ru.yandex.metro.R;
import ru.yandex.metro.nfc.model.Ticket;
import ru.yandex.metro.nfc.model.TicketType;

public class NinetyMinutesDelegate extends AdapterDelegate<NinetyMinutesDelegate.ViewHolder> {
    @NonNull
    private final LayoutInflater inflater;

    public NinetyMinutesDelegate(
            @NonNull final LayoutInflater inflater
    ) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesTicket(@NonNull List<Ticket> items, int position) {
        // Compares the ticket's type by identity, so rows of any other type fall to other
        // delegates. position must be a valid index into items, or get throws.
        return items.get(position).getType() == TicketType.NINETY_MINUTES;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return createViewHolder(parent);
    }

    @NonNull
    public ViewHolder createViewHolder(@NonNull ViewGroup root) {
        // Passing false for attachToRoot uses the parent only for layout parameters, leaving the
        // RecyclerView to attach the row itself.
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.ticket_other_item, root, false));
        return holder;
    }

    /**
     * Row holder whose view fields are filled by ButterKnife from the ids below. Resources is kept
     * for building plural and formatted strings.
     */
    static class ViewHolder extends AdapterDelegate.BaseViewHolder {
        @BindView(R.id.main_info)
        TextView mainInfo;
        @BindView(R.id.secondary_info)
        TextView secondaryInfo;
        @NonNull
        private Resources resources;
        @BindView(R.id.ticket_icon)
        ImageView ticketIcon;
        @BindView(R.id.ticket_name)
        TextView ticketName;

        ViewHolder(View itemView) {
            super(itemView);
            // Caches the row's Resources once, so bindRides and bindExpiration do not look it up
            // on every bind.
            resources = itemView.getResources();
        }

        @Override
        protected void bind(Ticket ticket) {
            ticketIcon.setImageResource(R.drawable.ic_transport_card_90min);
            ticketName.setText(R.string.ticket_ninety_minutes);
            // mainInfo and secondaryInfo are cleared first and then set only through these
            // callbacks. If one does not run, that view stays empty.
            mainInfo.setText("");
            secondaryInfo.setText("");
            ticket.getRidesLeft().ifPresent(this::bindRides);
            ticket.getExpirationDate().ifPresent(this::bindExpiration);
        }

        void bindRides(Integer rides) {
            // rides is used both to choose the plural form and as the format argument. For
            // example, 1 and 5 can select different forms of rides_cardinal, each showing its own
            // number.
            this.mainInfo.setText(resources.getQuantityString(R.plurals.rides_cardinal, rides, rides));
        }

        void bindExpiration(Long expirationDate) {
            // formatDate comes from the base delegate class. Its text is inserted into the
            // ticket_expiration_date string.
            this.secondaryInfo.setText(resources.getString(R.string.ticket_expiration_date, formatDate(expirationDate)));
        }
    }
}
