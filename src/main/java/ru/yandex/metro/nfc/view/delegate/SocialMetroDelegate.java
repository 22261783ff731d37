/*
 * Renders SOCIAL_METRO tickets as list rows in the shared ticket_other_item layout. matchesTicket
 * claims the matching positions and onCreateViewHolder inflates the row. ViewHolder.bind shows the
 * metro icon, the name, the time left until expiration and a fixed unlimited-rides line. Unlike
 * the ride-counting delegates, this one never reads the ticket's rides left.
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

public class SocialMetroDelegate extends AdapterDelegate<SocialMetroDelegate.ViewHolder> {
    @NonNull
    private final LayoutInflater inflater;

    public SocialMetroDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return createViewHolder(parent);
    }

    @NonNull
    public ViewHolder createViewHolder(@NonNull ViewGroup root) {
        // attachToRoot is false, so the parent only supplies layout parameters and the
        // RecyclerView attaches the row itself.
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.ticket_other_item, root, false));
        return holder;
    }

    @Override
    protected boolean matchesTicket(@NonNull List<Ticket> items, int position) {
        // Identity comparison on the ticket type; position must index into items, or get throws.
        return items.get(position).getType() == TicketType.SOCIAL_METRO;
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
            // Caches the row's Resources for formatTimeLeft in bindTimeLeft.
            resources = itemView.getResources();
        }

        @Override
        protected void bind(Ticket ticket) {
            ticketIcon.setImageResource(R.drawable.ic_transport_card_metro);
            ticketName.setText(R.string.ticket_soc_metro);
            mainInfo.setText("");
            ticket.getExpirationDate().ifPresent(this::bindTimeLeft);
            // Always set to the same unlimited-rides text, whatever the ticket holds, so a
            // recycled row never keeps an older value here.
            this.secondaryInfo.setText(R.string.ticket_rides_not_limited);
        }

        void bindTimeLeft(Long timeLeftInfo) {
            // mainInfo is cleared in bind and set only when this callback runs.
            long timeLeft = getTimeLeft(timeLeftInfo);
            // The expiration value is first turned into a remaining amount by getTimeLeft, then
            // rendered by formatTimeLeft. Both helpers come from the base class.
            this.mainInfo.setText(formatTimeLeft(resources, timeLeft));
        }
    }
}
