/*
 * Adds launch steps for widget informers to a strategy. First comes a searchapp step, wrapped to
 * prefer this package and carrying the widget entry point's clid. Browser and generic URI handler
 * steps for the browse URL follow it. The news informer uses the given deep link, or else a
 * default URL from resources, both for the searchapp "topnews" URI and for browsing.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.informers.InformerUrlUtil;
import ru.yandex.searchlib.R;

public class WidgetInformersLaunchStrategyBuilder {

    public static void buildNewsInformerLaunchStrategy(@NonNull final Context context,
                                                       @NonNull final LaunchStrategy launchStrategy,
                                                       @Nullable final String searchappDeeplinkUri) {
        // The default URL from resources is used for both steps when no deep link is given.
        final String defaultUrl = context.getString(R.string.searchlib_widget_informers_default_url);
        addStepForSearchappDeeplink(launchStrategy,
                InformerUrlUtil.buildSearchappInformerUri("topnews", searchappDeeplinkUri != null ? searchappDeeplinkUri : defaultUrl));

        buildBrowseUriLaunchStrategy(launchStrategy, searchappDeeplinkUri, defaultUrl);
    }

    public static void addStepForSearchappDeeplink(@NonNull final LaunchStrategy launchStrategy,
                                                   @NonNull final Uri searchappUri) {

        // The entry point is always the widget handler's fixed ENTRY_POINT, and the clid comes
        // from the library-wide ClidManager.
        final AppEntryPoint entryPoint = WidgetDeepLinkHandler.ENTRY_POINT;
        final ClidManager clidManager = SearchLibInternalCommon.getClidManager();

        String clid;
        try {
            // If the wait for the clid is interrupted, the step is still added, with a null clid.
            clid = clidManager.getEntryPointClid(entryPoint, 2);
        } catch (final InterruptedException ignored) {
            clid = null;
        }

        SearchappLaunchStrategyHelper.addStep(launchStrategy, searchappUri, entryPoint, clid);
    }

    public static void buildBrowseUriLaunchStrategy(@NonNull LaunchStrategy launchStrategy,
                                                    @Nullable String browseUri, final String defaultBrowseUri) {
        final Uri browse = Uri.parse(browseUri != null ? browseUri : defaultBrowseUri);
        // addStep returns the strategy, so the browser step is added before the URI handler step.
        launchStrategy
                .addStep(new LaunchStrategies.YBroLaunchStep(browse))
                .addStep(new LaunchStrategies.UriHandlerStep(browse));
    }
}
