/*
 * Renders WALLET tickets as rows with a balance, an expiration date and a refill control, and
 * turns refill taps into a stream of tickets. After the inherited bindViewHolder runs, a click
 * listener is attached that pushes the row's ticket into a PublishSubject. Callers subscribe to
 * that subject through getTicketSubject. Balance and expiration are each shown only when present,
 * so a ticket may show neither.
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

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;

import ru.yandex.metro.R;
import ru.yandex.metro.nfc.model.Ticket;
import ru.yandex.metro.nfc.model.TicketType;
import rx.Observable;

public class WalletDelegate extends TicketAdapterDelegate<WalletDelegate.ViewHolder> {

    @NonNull
    private final LayoutInflater inflater;

    /**
     * One subject is shared by every row this delegate binds. As a PublishSubject it delivers only
     * the taps that happen after a subscriber attaches, and nothing here completes it.
     */
    private final rx.subjects.PublishSubject<Ticket> ticketSubject = rx.subjects.PublishSubject.create();

    public WalletDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull List<Ticket> items, int position) {
        return items.get(position).getType() == TicketType.WALLET;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.ticket_wallet_item, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull Ticket ticket,
                                  @NonNull ViewHolder holder,
                                  @NonNull List<Object> payloads) {
        super.bindViewHolder(ticket, holder, payloads);
        // The listener is replaced on every bind, so a recycled holder reports the ticket it shows
        // now, not an earlier one.
        holder.refill.setOnClickListener(view -> onRefillClicked(ticket, view));
    }

    void onRefillClicked(@NonNull Ticket ticket, View view) {
        ticketSubject.onNext(ticket);
    }

    @NonNull
    public Observable<Ticket> getTicketSubject() {
        // Handed out typed as Observable, so the onNext side stays inside this delegate.
        return ticketSubject;
    }

    static class ViewHolder extends TicketAdapterDelegate.BaseViewHolder {

        @BindView(R.id.ticket_name) TextView ticketName;
        @BindView(R.id.ticket_icon) ImageView ticketIcon;
        @BindView(R.id.main_info) TextView mainInfo;
        @BindView(R.id.secondary_info) TextView secondaryInfo;
        @BindView(R.id.refill) View refill;

        @NonNull
        private Resources resources;

        ViewHolder(View itemView) {
            super(itemView);
            resources = itemView.getResources();
        }

        @Override
        protected void bind(Ticket ticket) {
            ticketIcon.setImageResource(R.drawable.ic_transport_card_troika);
            ticketName.setText(R.string.ticket_troika);
            // Both lines are cleared before filling because the holder may still hold text from a
            // ticket bound earlier.
            mainInfo.setText("");
            secondaryInfo.setText("");
            ticket.getBalance().ifPresent(this::showPrice);
            ticket.getExpirationDate().ifPresent(this::showExpirationDate);
        }

        void showPrice(Integer price) {
            mainInfo.setText(formatPrice(price));
        }

        void showExpirationDate(Long expirationDate) {
            secondaryInfo.setText(resources.getString(R.string.ticket_expiration_date, formatDate(expirationDate)));
        }

        // The amount is given in kopecks
        private String formatPrice(int val) {
            final NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance();
            currencyFormatter.setCurrency(Currency.getInstance("RUB"));
            // Kopecks become rubles by scaling: 12345 gives 123.45. The result is formatted with
            // the device locale's currency pattern and the ruble as currency.
            return currencyFormatter.format(val * 0.01d);
        }

    }

}
