package ru.yandex.searchlib.deeplinking;

import android.net.Uri;
import android.os.Bundle;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.SearchLibInternalCommon;

/**
 * The widget's deep links (searchlib://widget/PATH): the entry point that the widget's launch steps
 * ask the clid for ("widget", as YandexSearchEngine names it). The search line's voice button
 * (voiceSearchUi) opens the search UI listening, as the bar's voice button does; other paths
 * (the image search of the rounded design, which this version lacks) are not handled.
 */
public final class WidgetDeepLinkHandler implements DeepLinkHandler {

    public static final AppEntryPoint ENTRY_POINT = new AppEntryPoint("widget", "default");

    public final ClidManager clidManager;

    public WidgetDeepLinkHandler(ClidManager clidManager) {
        this.clidManager = clidManager;
    }

    @Override
    public boolean handle(LaunchActivity activity, Uri uri, Bundle extras) {
        if (!"voiceSearchUi".equals(uri.getLastPathSegment())) {
            return false;
        }
        String clid = null;
        try {
            clid = clidManager.getEntryPointClid(ENTRY_POINT, 2);
        } catch (InterruptedException ignored) {
        }
        final DefaultLaunchStrategy strategy = new DefaultLaunchStrategy();
        strategy.addStep(new LaunchStrategies.LaunchSearchUiStep(SearchLibInternalCommon.getSearchUi(),
                ENTRY_POINT, clid, 1, "widget", null));
        strategy.launch(activity);
        return true;
    }
}
