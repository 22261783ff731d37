/*
 * Renders UNITY_RIDES tickets in the shared ticket_other_item row. matchesTicket claims the
 * matching positions and onCreateViewHolder inflates the row. ViewHolder.bind sets the icon and
 * the name, then the rides left and the expiration date when the ticket has them. Like the other
 * ride-counting delegates, it differs only in its type check, icon and name string.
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

public class UnityRidesDelegate extends AdapterDelegate<UnityRidesDelegate.ViewHolder> {
    @NonNull
    private final LayoutInflater inflater;

    public UnityRidesDelegate(@NonNull final LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return createViewHolder(parent);
    }

    @NonNull
    public ViewHolder createViewHolder(@NonNull ViewGroup root) {
        // attachToRoot false: the parent only supplies layout parameters, and the RecyclerView
        // attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.ticket_other_item, root, false));
    }

    @Override
    protected boolean matchesTicket(@NonNull List<Ticket> items, int position) {
        // Matches by identity on the ticket type. An invalid position makes get throw.
        return items.get(position).getType() == TicketType.UNITY_RIDES;
    }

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
            // Caches the row's Resources for the plural and formatted strings set in the bind
            // helpers.
            resources = itemView.getResources();
        }

        @Override
        protected void bind(Ticket ticket) {
            ticketIcon.setImageResource(R.drawable.ic_transport_card_ediny);
            ticketName.setText(R.string.ticket_unity);
            // Both texts are cleared first and then set from these callbacks when a value is
            // present, so a recycled row does not keep what the previous ticket showed.
            mainInfo.setText("");
            secondaryInfo.setText("");
            ticket.getRidesLeft().ifPresent(this::bindRides);
            ticket.getExpirationDate().ifPresent(this::bindExpiration);
        }

        void bindRides(Integer rides) {
            // rides selects the plural form and is passed again as the number to show. For
            // example, 1 and 10 can pick different forms of rides_cardinal.
            mainInfo.setText(resources.getQuantityString(R.plurals.rides_cardinal, rides, rides));
        }

        void bindExpiration(Long expirationDate) {
            // The expiration date is rendered by the base class's formatDate and inserted into
            // ticket_expiration_date.
            secondaryInfo.setText(resources.getString(R.string.ticket_expiration_date, formatDate(expirationDate)));
        }
    }
}
