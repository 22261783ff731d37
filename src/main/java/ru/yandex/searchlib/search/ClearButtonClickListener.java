/*
 * Empties the search box when the clear button is clicked and logs a "clear" overlay click. Both
 * steps run only while the presenter holds an attached popup activity.
 */
package ru.yandex.searchlib.search;

import android.view.View;

class ClearButtonClickListener implements View.OnClickListener {
    private final SearchPopupActivity activity;

    ClearButtonClickListener(SearchPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SearchPresenterImpl presenterImpl = (SearchPresenterImpl) activity.presenter;
        SearchPopupActivity popupActivity = presenterImpl.popupActivity;
        if (popupActivity != null) {
            // Setting null text triggers SearchBoxStateWatcher, which sends the empty query to the
            // suggest core and switches the popup back to mode 0.
            popupActivity.searchEditText.setText(null);
            presenterImpl.uiStat.logOverlayElementClick(presenterImpl.statSource, "clear");
        }
    }
}
