package ru.yandex.metro.nfc.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Optional;

/**
 * One ticket read from a transport card. A wallet has a balance (in kopecks), the others rides
 * left; any of them may have an expiration time (milliseconds since the epoch). What the card does
 * not hold is empty.
 */
public final class Ticket {

    @NonNull
    private final TicketType type;
    @Nullable
    private final Integer balance;
    @Nullable
    private final Integer ridesLeft;
    @Nullable
    private final Long expirationDate;

    public Ticket(@NonNull TicketType type, @Nullable Integer balance, @Nullable Integer ridesLeft,
                  @Nullable Long expirationDate) {
        this.type = type;
        this.balance = balance;
        this.ridesLeft = ridesLeft;
        this.expirationDate = expirationDate;
    }

    @NonNull
    public TicketType getType() {
        return type;
    }

    @NonNull
    public Optional<Integer> getBalance() {
        return Optional.ofNullable(balance);
    }

    @NonNull
    public Optional<Integer> getRidesLeft() {
        return Optional.ofNullable(ridesLeft);
    }

    @NonNull
    public Optional<Long> getExpirationDate() {
        return Optional.ofNullable(expirationDate);
    }
}
