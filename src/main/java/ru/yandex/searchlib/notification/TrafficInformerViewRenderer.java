/*
 * Fills the traffic part of a notification's RemoteViews from a TrafficInformerData. canBeShown
 * allows rendering only with a usable color and a non-negative value. show makes the value and
 * semaphore icon visible, plus either the description or a right divider, and the static hide
 * collapses all four views. The semaphore image is chosen by matching the lower-cased color name,
 * and any name that does not match falls back to gray.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import ru.yandex.searchlib.b.R;
import ru.yandex.searchlib.informers.main.TrafficInformerData;

class TrafficInformerViewRenderer implements InformerViewRenderer {
    public static final String TAG = "[YSearchLib:TrafficInformerViewRenderer]";

    /**
     * canBeShown rejects this color text, and normalizeColor puts it in place of a null color so
     * that a missing color lands on the gray semaphore.
     */
    private static final String INVALID_TRAFFIC_COLOR = "unknown";
    private static final int INVALID_TRAFFIC_VALUE = -1;

    @NonNull
    private TrafficInformerData mTrafficInformerData;

    public TrafficInformerViewRenderer(@NonNull final TrafficInformerData trafficInformerData) {
        mTrafficInformerData = trafficInformerData;
    }

    @Override
    public boolean canBeShown() {
        // Both checks must pass: color "red" with value 0 can be shown, while any negative value
        // or an empty color keeps the block hidden.
        return isValidTrafficColor() && isValidTrafficValue();
    }

    @Override
    public void show(@NonNull final Context context, @NonNull final RemoteViews remoteViews,
                     final int countAdditional) {
        remoteViews.setViewVisibility(R.id.yandex_bar_traffic_value, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.yandex_bar_traffic_semaphore, View.VISIBLE);
        remoteViews.setTextViewText(R.id.yandex_bar_traffic_value,
                Integer.toString(mTrafficInformerData.getValue()));
        remoteViews.setTextColor(R.id.yandex_bar_traffic_value,
                ContextCompat.getColor(context, R.color.searchlib_bar_text));
        remoteViews.setImageViewResource(R.id.yandex_bar_traffic_semaphore,
                getTrafficSemaphoreDrawable(context, mTrafficInformerData.getColor()));

        // With more than one additional informer on the bar, or no description text, the
        // description is dropped and the right divider is shown in its place. Otherwise the
        // description is shown and the divider hidden, so after show exactly one of the two is
        // visible.
        if (countAdditional > 1 || TextUtils.isEmpty(mTrafficInformerData.getDescription())) {
            remoteViews.setViewVisibility(R.id.yandex_bar_traffic_description, View.GONE);
            remoteViews.setViewVisibility(R.id.yandex_bar_traffic_right_divider, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.yandex_bar_traffic_description, View.VISIBLE);
            remoteViews.setTextViewText(R.id.yandex_bar_traffic_description,
                    mTrafficInformerData.getDescription());
            remoteViews.setTextColor(R.id.yandex_bar_traffic_description,
                    ContextCompat.getColor(context, R.color.searchlib_bar_text));
            remoteViews.setViewVisibility(R.id.yandex_bar_traffic_right_divider, View.GONE);
        }
    }

    /**
     * Static so callers can clear the traffic views without a data object; it also hides the
     * description and divider, undoing either branch of show.
     */
    public static void hide(@NonNull final RemoteViews remoteViews) {
        remoteViews.setViewVisibility(R.id.yandex_bar_traffic_value, View.GONE);
        remoteViews.setViewVisibility(R.id.yandex_bar_traffic_semaphore, View.GONE);
        remoteViews.setViewVisibility(R.id.yandex_bar_traffic_description, View.GONE);
        remoteViews.setViewVisibility(R.id.yandex_bar_traffic_right_divider, View.GONE);
    }

    @NonNull
    private static String normalizeColor(@Nullable String color) {
        // Lower-casing lets "Green" or "RED" match the switch below.
        return color == null ? INVALID_TRAFFIC_COLOR : color.toLowerCase();
    }

    @DrawableRes
    private static int getTrafficSemaphoreDrawable(@NonNull final Context context,
                                                   @Nullable String color) {
        color = normalizeColor(color);
        final int drawableId;
        // For example "Yellow" becomes "yellow" and picks the yellow image, while "blue" or null
        // reaches the gray default.
        switch (color) {
            case "green":
                drawableId = R.drawable.searchlib_traffic_green;
                break;
            case "yellow":
                drawableId = R.drawable.searchlib_traffic_yellow;
                break;
            case "red":
                drawableId = R.drawable.searchlib_traffic_red;
                break;
            case "unknown":
            default:
                drawableId = R.drawable.searchlib_traffic_gray;
        }
        return drawableId;
    }

    private boolean isValidTrafficColor() {
        return !(TextUtils.isEmpty(mTrafficInformerData.getColor())
           || INVALID_TRAFFIC_COLOR.equals(mTrafficInformerData.getColor()));
    }

    private boolean isValidTrafficValue() {
        return mTrafficInformerData.getValue() >= 0;
    }
}
