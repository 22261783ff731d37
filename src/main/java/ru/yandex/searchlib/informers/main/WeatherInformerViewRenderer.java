package ru.yandex.searchlib.informers.main;

import android.view.View;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import ru.yandex.searchlib.informers.BaseInformerViewRenderer;
import ru.yandex.searchlib.widget.ext.R;

/**
 * Renders the weather informer: the temperature in degrees (a dash when unknown, -273) and the
 * weather icon, tinted with the unknown colour when there is no temperature. Subclasses choose the
 * icon, its theme and the unknown colour.
 */
public class WeatherInformerViewRenderer extends BaseInformerViewRenderer {
    public static final int UNKNOWN_TEMPERATURE = -273;

    public final Context context;
    public final WeatherInformerData informerData;

    public WeatherInformerViewRenderer(final Context context, final WeatherInformerData informerData) {
        this.context = context;
        this.informerData = informerData;
    }

    @Override
    public void render(final Context context, final RemoteViews views, final boolean changeLayoutSize) {
        final int temperature = informerData.getTemperature();
        final boolean known = temperature != UNKNOWN_TEMPERATURE;
        views.setTextViewText(R.id.home_screen_weather_temperature, known ? temperature + "°" : "—");
        bindIcon(context, views, null, R.drawable.searchlib_widget_element_weather);
        if (!known) {
            views.setInt(R.id.home_screen_weather_icon, "setColorFilter",
                    ContextCompat.getColor(context, getUnknownIconColor()));
        }
    }

    @Override
    public boolean shouldShowHint() {
        return false;
    }

    public void bindIcon(final Context context, final RemoteViews views, final String clickAction,
                         final int iconId) {
        views.setImageViewResource(R.id.home_screen_weather_icon, iconId);
    }

    /** The theme of the informer's icons ("light" or "dark") that this design shows. */
    public String getIconTheme() {
        return "light";
    }

    public int getUnknownIconColor() {
        return R.color.searchlib_bar_text;
    }

    /** The older generation's bar: hides the weather's views until a renderer fills them. */
    public static void resetViews(final RemoteViews views) {
        views.setViewVisibility(R.id.yandex_bar_weather_value, View.GONE);
        views.setViewVisibility(R.id.yandex_bar_weather_icon, View.GONE);
        views.setViewVisibility(R.id.yandex_bar_weather_description, View.GONE);
    }
}
