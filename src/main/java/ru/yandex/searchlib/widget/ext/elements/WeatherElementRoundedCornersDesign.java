/*
 * Rounded-corners weather element, reached through WeatherElement.create. It uses the oval layout
 * and a renderer subclass that replaces hooks of the base weather renderer.
 */
package ru.yandex.searchlib.widget.ext.elements;

import android.content.Context;
import android.widget.RemoteViews;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.main.WeatherInformerData;
import ru.yandex.searchlib.informers.main.WeatherInformerViewRenderer;
import ru.yandex.searchlib.widget.ext.R;

class WeatherElementRoundedCornersDesign extends WeatherElement {
    public WeatherElementRoundedCornersDesign(InformerData data) {
        super(data);
    }

    @Override
    public final InformerViewRenderer createRenderer(Context context, WeatherInformerData data) {
        return new Renderer(context, data);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.home_screen_weather_oval;
    }


    public static class Renderer extends WeatherInformerViewRenderer {
        public Renderer(Context context, WeatherInformerData informerData) {
            super(context, informerData);
        }

        @Override
        public final void bindIcon(final Context context,
                         final RemoteViews views,
                         final String clickAction,
                         final int iconId) {

            // Discards the iconId it receives and always binds the oval weather drawable, so the
            // icon the caller computed has no effect. clickAction passes through unchanged.
            super.bindIcon(context, views, clickAction, R.drawable.searchlib_widget_element_weather_oval);
        }

        @Override
        public final String getIconTheme() {
            // Returns the fixed theme string dark and, below, a fixed unknown-value color, in
            // place of the base renderer's values.
            return "dark";
        }

        @Override
        public final int getUnknownIconColor() {
            return R.color.home_screen_unknown_value;
        }
    }
}
