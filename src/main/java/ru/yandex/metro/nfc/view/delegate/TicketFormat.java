/*
 * Turns ticket times into display strings. timeLeft measures the milliseconds left against the
 * device clock and floors them at zero. formatTimeLeft reduces that to a whole-day count, else a
 * minute count, else the outdated text. formatDate uses the default locale's long date style.
 */
package ru.yandex.metro.nfc.view.delegate;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.util.concurrent.TimeUnit;

import ru.yandex.metro.R;

/**
 * The ticket rows' texts: a date, and the time left in whole days or else minutes.
 */
final class TicketFormat {

    private TicketFormat() {
    }

    static String formatDate(long timestamp) {
        return DateFormat.getDateInstance(DateFormat.LONG).format(timestamp);
    }

    static String formatTimeLeft(@NonNull Resources res, long timeLeft) {
        long days = TimeUnit.MILLISECONDS.toDays(timeLeft);
        // Minutes count only what remains after the whole days, and only the larger unit is shown:
        // 1 day 3 h gives the day form, 90 s gives "1 minute", and 59 s gives 0 minutes and so the
        // outdated text.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(timeLeft - TimeUnit.DAYS.toMillis(days));
        return days > 0 ? res.getQuantityString(R.plurals.days_cardinal, (int) days, (int) days)
                : minutes > 0 ? res.getQuantityString(R.plurals.minutes_cardinal, (int) minutes, (int) minutes)
                : res.getString(R.string.tickets_left_outdated);
    }

    static long timeLeft(long expirationTime) {
        // An expired ticket gives 0 rather than a negative span, which formatTimeLeft shows as
        // outdated.
        return Math.max(0, expirationTime - System.currentTimeMillis());
    }
}
