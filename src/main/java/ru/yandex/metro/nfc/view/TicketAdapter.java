/*
 * Shows transport tickets in a RecyclerView, one row per Ticket, and picks the name, icon and info
 * texts from the ticket type. Each row holder remembers the ticket it last bound. A tap on the row
 * publishes that ticket through a subject. A tap on the refill button passes it to an optional
 * callback. Prices, dates and remaining time are formatted with the default locale.
 */
package ru.yandex.metro.nfc.view;

import android.content.res.Resources;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.yandex.metro.R;
import ru.yandex.metro.nfc.model.Ticket;
import ru.yandex.metro.nfc.model.TicketType;

public final class TicketAdapter extends RecyclerView.Adapter {

    @NonNull
    private List<Ticket> items = new ArrayList<>();

    @NonNull
    private final Resources resources;

    @NonNull
    private final LayoutInflater inflater;

    /**
     * Stays empty until setRefillAction is called; while it is empty, refill clicks do nothing.
     */
    @NonNull
    private com.annimon.stream.Optional<rx.functions.Action1<Ticket>> refillAction = com.annimon.stream.Optional.empty();

    /**
     * Subscribers receive only the clicks made after they subscribe; earlier clicks are not
     * replayed.
     */
    private final rx.subjects.PublishSubject<Ticket> itemClicks = rx.subjects.PublishSubject.create();

    public TicketAdapter(@NonNull Resources resources, @NonNull LayoutInflater inflater) {
        this.resources = resources;
        this.inflater = inflater;
    }

    public TicketAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
            resources,
            inflater.inflate(R.layout.ticket_item, parent, false));
    }

    public void bindViewHolder(TicketAdapter.ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast relies on onCreateViewHolder creating only this adapter's ViewHolder.
        bindViewHolder((ViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public List<Ticket> getItems() {
        // Returns the adapter's own list, not a copy.
        return items;
    }

    public void setItems(@NonNull List<Ticket> newItems) {
        // Copies the list so that later changes to the caller's list do not alter the rows.
        items = new ArrayList<>(newItems);
    }

    /**
     * The ticket of each row clicked.
     */
    @NonNull
    public rx.Observable<Ticket> getItemClicks() {
        return itemClicks;
    }

    public void setRefillAction(@Nullable rx.functions.Action1<Ticket> action) {
        // Passing null removes the callback.
        refillAction = com.annimon.stream.Optional.ofNullable(action);
    }

    private static String formatDate(long timestamp) {
        return DateFormat.getDateInstance(DateFormat.LONG).format(timestamp);
    }

    private static String formatPrice(int price) {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance("RUB"));
        // The price is taken as hundredths of a ruble. For example, 15050 becomes 150.5 and is
        // formatted as 150.50 in rubles in the default locale.
        return format.format(0.01 * price);
    }

    /**
     * Whole days win when there is at least one. For example, 2 days 3 hours gives the "2 days"
     * plural. 5 hours gives days = 0 and minutes = 300. Anything under one minute, including 0,
     * gives the outdated text.
     */
    private static String formatTimeLeft(@NonNull Resources res, long timestamp) {
        long days = TimeUnit.MILLISECONDS.toDays(timestamp);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(
            timestamp - TimeUnit.DAYS.toMillis(days));

        return
            days > 0 ? res.getQuantityString(R.plurals.days_cardinal, (int) days, (int) days) :
                minutes > 0 ? res.getQuantityString(R.plurals.minutes_cardinal, (int) minutes, (int) minutes) :
                    res.getString(R.string.tickets_left_outdated);
    }

    private static long remainingMillis(long expirationTimestamp) {
        // Clamped to 0 so that an expired ticket reaches the outdated branch instead of producing
        // a negative duration.
        return Math.max(0, expirationTimestamp - System.currentTimeMillis());
    }

    @StringRes
    private static int getTicketNameRes(@NonNull TicketType ticketType) {
        int ticketNameRes;

        switch (ticketType) {
            case TAT:
                ticketNameRes = R.string.ticket_tat;
                break;
            case NINETY_MINUTES:
                ticketNameRes = R.string.ticket_ninety_minutes;
                break;
            case WALLET:
                ticketNameRes = R.string.ticket_troika;
                break;
            // Any other type, including UNITY_TIMED, gets the unity name; the icon switch below
            // uses the same mapping.
            default:
                ticketNameRes = R.string.ticket_unity;
        }

        return ticketNameRes;
    }

    @DrawableRes
    private static int getTicketIconRes(@NonNull TicketType ticketType) {
        int ticketIconRes;

        switch (ticketType) {
            case TAT:
                ticketIconRes = R.drawable.ic_transport_card_tat;
                break;
            case NINETY_MINUTES:
                ticketIconRes = R.drawable.ic_transport_card_90min;
                break;
            case WALLET:
                ticketIconRes = R.drawable.ic_transport_card_troika;
                break;
            default:
                ticketIconRes = R.drawable.ic_transport_card_ediny;
        }

        return ticketIconRes;
    }

    /**
     * Not static, so that it can reach the adapter's itemClicks and refillAction.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        private final Resources resources;

        @BindView(R.id.ticket_name)
        TextView ticketName;

        @BindView(R.id.ticket_icon)
        ImageView ticketIcon;

        @BindView(R.id.main_info)
        TextView mainInfo;

        @BindView(R.id.secondary_info)
        TextView secondaryInfo;

        @BindView(R.id.refill)
        View refill;

        /**
         * Null until the first bind; it is replaced on each bind, so clicks always refer to the
         * ticket the row currently shows.
         */
        private Ticket ticket;

        public ViewHolder(@NonNull Resources resources, @NonNull View itemView) {
            super(itemView);

            this.resources = resources;

            ButterKnife.bind(this, itemView);
            // Registered once per holder; it reads the field at click time, so a recycled holder
            // emits its new ticket.
            itemView.setOnClickListener(view -> itemClicks.onNext(ticket));
        }

        public void bind(@NonNull Ticket ticket) {
            this.ticket = ticket;
            TicketType type = ticket.getType();

            ticketName.setText(getTicketNameRes(type));
            ticketIcon.setImageResource(getTicketIconRes(type));
            // Both texts are cleared because holders are reused and an absent Optional would
            // otherwise leave the previous ticket's text.
            mainInfo.setText(null);
            secondaryInfo.setText(null);

            // WALLET shows balance, expiration date and the refill button. UNITY_TIMED shows time
            // left and an unlimited-rides note. Every other type shows rides left and expiration
            // date.
            switch (type) {
                case WALLET:
                    refill.setVisibility(View.VISIBLE);

                    ticket.getBalance().ifPresent(this::showPrice);
                    ticket.getExpirationDate().ifPresent(this::showExpirationDate);
                    break;

                case UNITY_TIMED:
                    refill.setVisibility(View.GONE);

                    ticket.getExpirationDate().ifPresent(this::showTimeLeft);
                    secondaryInfo.setText(R.string.ticket_rides_not_limited);
                    break;

                default:
                    refill.setVisibility(View.GONE);

                    ticket.getRidesLeft().ifPresent(this::showRides);
                    ticket.getExpirationDate().ifPresent(this::showExpirationInfo);
                    break;
            }
        }

        void showPrice(Integer val) {
            mainInfo.setText(formatPrice(val));
        }

        void showExpirationDate(Long val) {
            secondaryInfo.setText(resources.getString(
                R.string.ticket_expiration_date,
                formatDate(val)));
        }

        void showTimeLeft(Long val) {
            long timeLeft = remainingMillis(val);
            mainInfo.setText(formatTimeLeft(resources, timeLeft));
        }

        void showRides(Integer val) {
            mainInfo.setText(resources.getQuantityString(
                R.plurals.rides_cardinal,
                val,
                val));
        }

        void showExpirationInfo(Long val) {
            secondaryInfo.setText(resources.getString(
                R.string.ticket_expiration_date,
                formatDate(val)));
        }

        /**
         * Invoked with whichever ticket is bound at the moment of the click.
         */
        void emitTicket(rx.functions.Action1 emitter) {
            emitter.call(ticket);
        }

        @OnClick(R.id.refill)
        void onRefillClicked() {
            // Does nothing when no refill callback has been set.
            refillAction.ifPresent(this::emitTicket);
        }
    }
}
