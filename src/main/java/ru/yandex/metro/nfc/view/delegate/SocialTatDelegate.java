/*
 * Renders SOCIAL_TAT tickets in the shared ticket_other_item row. matchesTicket selects the
 * positions, onCreateViewHolder inflates the row, and ViewHolder.bind fills in the icon, the name,
 * the rides left and the expiration date. It uses the same icon as TatDelegate; only the name
 * string differs.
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

public class SocialTatDelegate extends AdapterDelegate<SocialTatDelegate.ViewHolder> {
    @NonNull
    private final LayoutInflater inflater;

    public SocialTatDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return createViewHolder(parent);
    }

    @NonNull
    public ViewHolder createViewHolder(@NonNull ViewGroup root) {
        // The parent is passed for layout parameters only; with attachToRoot false the
        // RecyclerView adds the row itself.
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.ticket_other_item, root, false));
        return holder;
    }

    @Override
    protected boolean matchesTicket(@NonNull List<Ticket> items, int position) {
        // Matches by identity on the ticket type. Other types go to the other delegates, and an
        // out-of-range position makes get throw.
        return items.get(position).getType() == TicketType.SOCIAL_TAT;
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
            // Stores the row's Resources once for the plural and formatted strings used by the
            // bind helpers.
            resources = itemView.getResources();
        }

        @Override
        protected void bind(Ticket ticket) {
            ticketIcon.setImageResource(R.drawable.ic_transport_card_tat);
            ticketName.setText(R.string.ticket_soc_tat);
            // Both texts are cleared first and then set only inside these callbacks. If one does
            // not run, that view stays empty.
            mainInfo.setText("");
            secondaryInfo.setText("");
            ticket.getRidesLeft().ifPresent(this::bindRides);
            ticket.getExpirationDate().ifPresent(this::bindExpiration);
        }

        void bindRides(Integer rides) {
            // rides chooses the plural form of rides_cardinal and is also the number put into it.
            // For example, a count of 2 both selects the form and shows as 2.
            this.mainInfo.setText(resources.getQuantityString(R.plurals.rides_cardinal, rides, rides));
        }

        void bindExpiration(Long expirationDate) {
            // The date text comes from the base class's formatDate and is inserted into
            // ticket_expiration_date.
            this.secondaryInfo.setText(resources.getString(R.string.ticket_expiration_date, formatDate(expirationDate)));
        }
    }
}
