/*
 * Rounded-corners traffic element that keeps TrafficElement's id, title, color and click handling.
 * It uses the oval layout and its own nested renderer. That renderer maps levels to oval drawables
 * and adds a GREY case. It formats the score with plural strings, or shows a dash.
 */
package ru.yandex.searchlib.widget.ext.elements;

import android.content.Context;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.main.MainInformers;
import ru.yandex.searchlib.informers.main.TrafficInformerData;
import ru.yandex.searchlib.informers.main.TrafficInformerViewRenderer;
import ru.yandex.searchlib.widget.ext.R;

public class TrafficElementRoundedCornersDesign extends TrafficElement {
    public TrafficElementRoundedCornersDesign(InformerData data) {
        super(data);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.home_screen_traffic_oval;
    }

    @Override
    public final InformerViewRenderer createRenderer(Context context, TrafficInformerData data) {
        // Inside this class the name resolves to the nested renderer declared below, which hides
        // TrafficElement's class of the same name. Both factory methods therefore yield the oval
        // renderer.
        return new WidgetTrafficInformerViewRenderer(data);
    }

    @Override
    public final InformerViewRenderer createTrafficRenderer(TrafficInformerData data) {
        return new WidgetTrafficInformerViewRenderer(data);
    }

    public static class WidgetTrafficInformerViewRenderer extends TrafficInformerViewRenderer {
        public WidgetTrafficInformerViewRenderer(final TrafficInformerData informerData) {
            super(informerData);
        }

        @Override
        public final int getIconForLevel(final String level) {

            switch (level) {
                case "GREEN":
                    return R.drawable.searchlib_widget_element_traffic_oval_green;
                case "GREY":
                    return R.drawable.searchlib_widget_element_traffic_oval_grey;
                case "YELLOW":
                    return R.drawable.searchlib_widget_element_traffic_oval_yellow;
                case "RED":
                    return R.drawable.searchlib_widget_element_traffic_oval_red;
                default:
                    return R.drawable.searchlib_widget_element_traffic_oval_na;
            }
        }

        @Override
        public final int getUnknownColor() {
            return R.color.home_screen_unknown_value;
        }

        @Override
        public final String formatValue(final Context context, final int value) {
            // A valid value picks the plural form the current locale assigns to that value and
            // fills it with the value. For example, 5 gives the form for 5 with 5 inserted. An
            // invalid value shows an em dash instead.
            return MainInformers.isValid(value)
                    ? String.format(context.getResources().getQuantityString(R.plurals.home_screen_traffic_score, value), value)
                    : "—";
        }
    }
}
