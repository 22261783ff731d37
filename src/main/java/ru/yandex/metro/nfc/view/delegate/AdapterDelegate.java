package ru.yandex.metro.nfc.view.delegate;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

import ru.yandex.metro.nfc.model.Ticket;

/**
 * One kind of ticket row: whether a ticket is its kind, its holder, and the binding of a ticket.
 */
public abstract class AdapterDelegate<VH extends AdapterDelegate.BaseViewHolder> {

    protected abstract boolean matchesTicket(@NonNull List<Ticket> items, int position);

    @NonNull
    public abstract RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent);

    public void onBindViewHolder(@NonNull List<Ticket> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        ((BaseViewHolder) holder).bind(items.get(position));
    }

    /**
     * A row holder: its views are bound by id when it is made.
     */
    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {

        protected BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        protected abstract void bind(Ticket ticket);

        protected static String formatDate(Long timestamp) {
            return TicketFormat.formatDate(timestamp);
        }

        protected static String formatTimeLeft(@NonNull Resources res, long timeLeft) {
            return TicketFormat.formatTimeLeft(res, timeLeft);
        }

        /** What is left of the time until the given expiration; none once it has passed. */
        protected static long getTimeLeft(Long expirationTime) {
            return TicketFormat.timeLeft(expirationTime);
        }
    }
}
