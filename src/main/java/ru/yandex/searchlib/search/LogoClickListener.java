/*
 * Handles a logo click by calling searchController.a(). If a popup is attached, it then finishes
 * the popup, opens a "homepage" deep link tagged with the popup's initiator, and logs a "logo"
 * overlay click.
 */
package ru.yandex.searchlib.search;

import android.net.Uri;
import android.view.View;

import ru.yandex.searchlib.deeplinking.SearchUiDeepLinkBuilder;

class LogoClickListener implements View.OnClickListener {
    private final SearchPopupActivity activity;

    LogoClickListener(SearchPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SearchPresenterImpl presenterImpl = (SearchPresenterImpl) activity.presenter;
        // This call runs even when no popup is attached; only the deep link and the log depend on
        // popupActivity.
        presenterImpl.searchController.a();

        SearchPopupActivity popupActivity = presenterImpl.popupActivity;
        if (popupActivity != null) {
            String str = popupActivity.initiator;
            Uri.Builder uriBuilder = SearchUiDeepLinkBuilder.newUriBuilder()
                    .path("homepage")
                    .appendQueryParameter("initiator", str);
            SearchUiDeepLinkBuilder builder = new SearchUiDeepLinkBuilder(uriBuilder);

            popupActivity.openDeepLink(builder);
            presenterImpl.uiStat.logOverlayElementClick(presenterImpl.statSource, "logo");
        }
    }
}
