/*
 * Draws the temperature into the older bar's views. reset hides the value, icon and description.
 * hasData is false only when the temperature equals the unknown-temperature constant. render
 * writes the temperature with a degree sign, and adds a description when asked for and available.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import ru.yandex.searchlib.bar.R;
import ru.yandex.searchlib.informers.main.BaseWeatherInformerData;
import ru.yandex.searchlib.informers.main.WeatherInformerData;

/** The older bar's weather: the temperature and, when asked, the data's description. */
public final class WeatherInformerRenderer implements InformerRenderer {
    /** The temperature of a weather the data does not know. */
    private static final int UNKNOWN_TEMPERATURE = -273;

    private final WeatherInformerData data;

    public WeatherInformerRenderer(WeatherInformerData data) {
        this.data = data;
    }

    public static void reset(RemoteViews views) {
        views.setViewVisibility(R.id.yandex_bar_weather_value, View.GONE);
        views.setViewVisibility(R.id.yandex_bar_weather_icon, View.GONE);
        views.setViewVisibility(R.id.yandex_bar_weather_description, View.GONE);
    }

    @Override
    public boolean hasData() {
        return data.getTemperature() != UNKNOWN_TEMPERATURE;
    }

    @Override
    public void render(Context context, RemoteViews views, boolean showDescription) {
        views.setViewVisibility(R.id.yandex_bar_weather_value, View.VISIBLE);
        // For example, a temperature of -5 shows as "-5°".
        views.setTextViewText(R.id.yandex_bar_weather_value, data.getTemperature() + "°");
        // Only BaseWeatherInformerData carries a description; any other WeatherInformerData gives
        // null here, which hides the description view.
        String description = data instanceof BaseWeatherInformerData ? ((BaseWeatherInformerData) data).description : null;
        boolean described = showDescription && description != null;
        // The view is hidden whenever there is no description to show, so text from an earlier
        // render does not stay visible.
        views.setViewVisibility(R.id.yandex_bar_weather_description, described ? View.VISIBLE : View.GONE);
        if (described) {
            views.setTextViewText(R.id.yandex_bar_weather_description, description);
        }
    }
}
