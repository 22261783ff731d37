/*
 * Moshi adapter that turns JSON strings into dates and back, using one SimpleDateFormat built from
 * the given pattern in the US locale.
 */
package ru.yandex.metro.util.android.moshi.adapter;

import android.support.annotation.NonNull;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateAdapter {

    /**
     * SimpleDateFormat keeps mutable state, so both adapter methods synchronize on this instance
     * before using it.
     */
    @NonNull
    private final SimpleDateFormat format;

    public DateAdapter(@NonNull final String dateFormatPattern) {
        format = new SimpleDateFormat(dateFormatPattern, Locale.US);
    }

    @FromJson
    public synchronized Date fromJson(final String json) throws ParseException {
        // Throws ParseException when the text does not match the pattern.
        return format.parse(json);
    }

    @ToJson
    public synchronized String toJson(final Date date) {
        return date == null ? null : format.format(date);
    }
}
