/*
 * Renders the rounded-corners one-line search widget on top of WidgetRendererSearchLine, supplying
 * its layout and its button row. For each widget, renderButtons decides which of the camera and
 * voice buttons appear and what a tap on each of them opens.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.RemoteViews;

import java.util.Map;

import ru.yandex.metro.R;
import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternal;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.widget.WidgetFeaturesConfig;

public class WidgetRendererSearchLineRoundedCornersDesign extends WidgetRendererSearchLine {
    @Override
    public final int getLayoutId() {
        return R.layout.searchlib_widget_rounded_corners_design_one_line;
    }

    public WidgetRendererSearchLineRoundedCornersDesign(TrendSettings trendSettings,
            WidgetSettings widgetSettings, WidgetFeaturesConfig widgetFeaturesConfig,
            Map<String, InformerData> map) {
        // The superclass takes the two settings objects in the opposite order, so the first two
        // arguments are swapped here.
        super(widgetSettings, trendSettings, widgetFeaturesConfig, map);
    }

    @Override
    public final void renderButtons(Context context, RemoteViews remoteViews, int widgetId) {
        BackgroundLoggerWrapper loggerWrapper = SearchLibInternalCommon.backgroundLogger;
        boolean imageSearchEnabled = SearchLibCommon.getInstance().imageSearchEnabled;
        if (imageSearchEnabled) {
            remoteViews.setViewVisibility(R.id.camera_btn, 0);
            // Tapping the camera opens the imageSearchUi deep link with this widget's id attached.
            // For example, widgetId 7 becomes the query widgetId=7, so the handler knows which
            // widget launched it.
            Uri.Builder builder = WidgetDeepLinkBuilder.createBaseBuilder().path("imageSearchUi")
                    .appendQueryParameter("widgetId", String.valueOf(widgetId));
            remoteViews.setOnClickPendingIntent(R.id.camera_btn,
                    new WidgetDeepLinkBuilder(builder).createPendingIntent(context, 134217728));
        }
        if (SearchLibInternal.isVoiceAvailable(context)) {
            setVoiceButton(context, remoteViews, widgetId, R.drawable.searchlib_widget_rounded_corners_design_mic);
        } else if (!imageSearchEnabled) {
            remoteViews.setViewVisibility(R.id.searchlib_voice_search_btn, 4);
        } else {
            remoteViews.setViewVisibility(R.id.searchlib_voice_search_btn, 8);
            Resources resources = context.getResources();
            int dimensionPixelSize = resources.getDimensionPixelSize(
                    R.dimen.searchlib_widget_searchline_btn_internal_padding);
            // The padding arguments are left, top, right and bottom. The camera keeps the internal
            // padding on three sides and takes the search line's padding on its right side.
            remoteViews.setViewPadding(R.id.camera_btn, dimensionPixelSize, dimensionPixelSize,
                    resources.getDimensionPixelSize(R.dimen.searchlib_widget_searchline_padding),
                    dimensionPixelSize);
        }
    }
}
