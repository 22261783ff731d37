/*
 * Fills the home-screen traffic views from TrafficInformerData. render reads the score and colour
 * once, writes the score's text through formatValue, picks the text colour by whether the score is
 * valid, and sets the icon that getIconForLevel gives for the upper-cased colour.
 */
package ru.yandex.searchlib.informers.main;

import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import java.util.Locale;

import ru.yandex.searchlib.informers.BaseInformerViewRenderer;
import ru.yandex.searchlib.widget.ext.R;

/**
 * Renders the traffic informer: its score (or a dash when there is none) and the semaphore icon of
 * its colour level (the colour in upper case). Subclasses choose the icons, the unknown colour and
 * the score's text.
 */
public class TrafficInformerViewRenderer extends BaseInformerViewRenderer {
    public final TrafficInformerData informerData;

    public TrafficInformerViewRenderer(final TrafficInformerData informerData) {
        this.informerData = informerData;
    }

    @Override
    public void render(final Context context, final RemoteViews views, final boolean changeLayoutSize) {
        final int value = informerData.getValue();
        final String color = informerData.getColor();
        views.setTextViewText(R.id.home_screen_traffic_value, formatValue(context, value));
        views.setTextColor(R.id.home_screen_traffic_value, ContextCompat.getColor(context,
                MainInformers.isValid(value) ? R.color.searchlib_bar_text : getUnknownColor()));
        // A null colour becomes the empty string, which the switch sends to the gray icon;
        // Locale.US keeps the upper-casing independent of the device language, so "green" still
        // matches GREEN.
        views.setImageViewResource(R.id.home_screen_traffic_icon,
                getIconForLevel(color != null ? color.toUpperCase(Locale.US) : ""));
    }

    @Override
    public boolean shouldShowHint() {
        return false;
    }

    /**
     * Matches exactly, so a colour such as "ORANGE" or an empty string falls to the gray icon.
     */
    public int getIconForLevel(final String level) {
        switch (level) {
            case "GREEN":
                return R.drawable.searchlib_traffic_green;
            case "YELLOW":
                return R.drawable.searchlib_traffic_yellow;
            case "RED":
                return R.drawable.searchlib_traffic_red;
            default:
                return R.drawable.searchlib_traffic_gray;
        }
    }

    public int getUnknownColor() {
        return R.color.searchlib_bar_text;
    }

    /**
     * A negative score gives an em dash, e.g. -1 shows "—" while 0 shows "0".
     */
    public String formatValue(final Context context, final int value) {
        return MainInformers.isValid(value) ? Integer.toString(value) : "—";
    }
}
