/*
 * Shows the traffic informer through BaseInformerWidgetElement's hooks. It supplies a fixed title,
 * color, layout and click view, a click deep link built from the traffic data, and a renderer
 * whose icon follows the traffic level. createRenderer goes through createTrafficRenderer, and
 * getLayoutRes stays non-final, so TrafficElementRoundedCornersDesign can replace both.
 */
package ru.yandex.searchlib.widget.ext.elements;

import android.app.PendingIntent;
import android.content.Context;

import ru.yandex.searchlib.deeplinking.DefaultMainInformerDeepLinkBuilder;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.main.TrafficInformerData;
import ru.yandex.searchlib.informers.main.TrafficInformerViewRenderer;
import ru.yandex.searchlib.widget.ext.R;

public class TrafficElement extends BaseInformerWidgetElement<TrafficInformerData> {

    public TrafficElement(InformerData data) {
        super(data);
    }

    @Override
    public final int getIcon() {
        // The element's own icon is always the green drawable, whatever the current traffic level.
        return R.drawable.searchlib_widget_element_traffic_green;
    }

    @Override
    public final String getId() {
        return "Traffic";
    }

    @Override
    public final int getTitleRes() {
        return R.string.searchlib_widget_traffic_title;
    }

    @Override
    public final int getColorRes() {
        return R.color.searchlib_widget_traffic;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.home_screen_traffic;
    }

    @Override
    public final int getClickViewId() {
        return R.id.home_screen_traffic_container;
    }

    @Override
    public final PendingIntent createClickIntent(Context context, TrafficInformerData data,
                                              int widgetId) {
        final WidgetDeepLinkBuilder deepLinkBuilder = WidgetDeepLinkBuilder
                .forInformer(widgetId, "traffic");
        // Adds the traffic parameters from data to the same builder before createPendingIntent is
        // called on it, alongside the widget id and the traffic informer name.
        new DefaultMainInformerDeepLinkBuilder().addTrafficParams(deepLinkBuilder, data);
        return deepLinkBuilder.createPendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public InformerViewRenderer createRenderer(Context context, TrafficInformerData data) {
        return createTrafficRenderer(data);
    }

    public InformerViewRenderer createTrafficRenderer(TrafficInformerData data) {
        return new WidgetTrafficInformerViewRenderer(data);
    }

    public static class WidgetTrafficInformerViewRenderer extends TrafficInformerViewRenderer {

        public WidgetTrafficInformerViewRenderer(final TrafficInformerData informerData) {
            super(informerData);
        }

        @Override
        public final int getIconForLevel(final String level) {

            // Matches level exactly and case-sensitively: GREEN, YELLOW and RED get their own
            // drawables. Anything else, such as GREY or green, gets the _na drawable. A null level
            // throws NullPointerException in the String switch.
            switch (level) {
                case "GREEN":
                    return R.drawable.searchlib_widget_element_traffic_green;
                case "YELLOW":
                    return R.drawable.searchlib_widget_element_traffic_yellow;
                case "RED":
                    return R.drawable.searchlib_widget_element_traffic_red;
                default:
                    return R.drawable.searchlib_widget_element_traffic_na;
            }
        }
    }
}
