/*
 * Shows the weather informer through BaseInformerWidgetElement's hooks. It supplies a fixed id,
 * title, color, icon and click view, a click deep link carrying weather parameters from the data,
 * and the library's WeatherInformerViewRenderer. create chooses between this class and the
 * package-private rounded-corners variant, which overrides getLayoutRes and createRenderer.
 */
package ru.yandex.searchlib.widget.ext.elements;

import android.app.PendingIntent;
import android.content.Context;

import ru.yandex.searchlib.deeplinking.DefaultMainInformerDeepLinkBuilder;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.main.WeatherInformerData;
import ru.yandex.searchlib.informers.main.WeatherInformerViewRenderer;
import ru.yandex.searchlib.widget.ext.R;

public class WeatherElement extends BaseInformerWidgetElement<WeatherInformerData> {
    public static WeatherElement create(final WeatherInformerData newData,
                                        final boolean useRoundedCornersDesign) {
        // true yields WeatherElementRoundedCornersDesign and false yields this class. Both keep
        // the id Weather, so the two cannot be told apart by id.
        if(useRoundedCornersDesign) {
            return new WeatherElementRoundedCornersDesign(newData);
        }
        else {
            return new WeatherElement(newData);
        }
    }

    public WeatherElement(InformerData data) {
        super(data);
    }

    @Override
    public final int getIcon() {
        return R.drawable.searchlib_widget_element_weather;
    }

    @Override
    public final String getId() {
        return "Weather";
    }

    @Override
    public final int getTitleRes() {
        return R.string.searchlib_widget_weather;
    }

    @Override
    public final int getColorRes() {
        return R.color.searchlib_widget_weather;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.home_screen_weather;
    }

    @Override
    public final int getClickViewId() {
        return R.id.home_screen_weather_container;
    }

    @Override
    public final PendingIntent createClickIntent(Context context, WeatherInformerData data,
                                              int widgetId) {
        final WidgetDeepLinkBuilder deepLinkBuilder = WidgetDeepLinkBuilder
                .forInformer(widgetId, "weather");
        // The weather parameters are added to the builder before createPendingIntent is called,
        // next to the widget id and the weather informer name set by forInformer.
        new DefaultMainInformerDeepLinkBuilder().addWeatherParams(deepLinkBuilder, data);
        return deepLinkBuilder.createPendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public InformerViewRenderer createRenderer(Context context, WeatherInformerData data) {
        return new WeatherInformerViewRenderer(context, data);
    }
}
