/*
 * Renders UNITY_TIMED tickets in the ticket list. isForViewType claims a position only for that
 * type, and onCreateViewHolder inflates the ticket_other_item layout. The ViewHolder fills the row
 * with a fixed icon, name and unlimited-rides text, and adds the remaining time only when the
 * ticket has an expiration date.
 */
package ru.yandex.metro.nfc.view.delegate;

import android.content.res.Resources;
import android.support.annotation.NonNull;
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

public class UnityTimedDelegate extends TicketAdapterDelegate<UnityTimedDelegate.ViewHolder> {

    @NonNull
    private final LayoutInflater inflater;

    public UnityTimedDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull List<Ticket> items, int position) {
        return items.get(position).getType() == TicketType.UNITY_TIMED;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.ticket_other_item, parent, false));
    }

    static class ViewHolder extends TicketAdapterDelegate.BaseViewHolder {

        @BindView(R.id.ticket_name) TextView ticketName;
        @BindView(R.id.ticket_icon) ImageView ticketIcon;
        @BindView(R.id.main_info) TextView mainInfo;
        @BindView(R.id.secondary_info) TextView secondaryInfo;

        @NonNull
        private Resources resources;

        ViewHolder(View itemView) {
            super(itemView);
            resources = itemView.getResources();
        }

        @Override
        protected void bind(Ticket ticket) {
            ticketIcon.setImageResource(R.drawable.ic_transport_card_ediny);
            ticketName.setText(R.string.ticket_unity);
            // Holders are reused for other rows, so the old time text is cleared first. Without an
            // expiration date the main line stays empty.
            mainInfo.setText(null);
            ticket.getExpirationDate().ifPresent(this::showTimeLeft);
            secondaryInfo.setText(R.string.ticket_rides_not_limited);
        }

        void showTimeLeft(Long expirationTime) {
            // Turns the expiration time into time left with the inherited calculateTimeLeft, then
            // formats it using the resources cached in the constructor.
            long timeLeft = calculateTimeLeft(expirationTime);
            mainInfo.setText(formatTimeLeft(resources, timeLeft));
        }
    }

}
