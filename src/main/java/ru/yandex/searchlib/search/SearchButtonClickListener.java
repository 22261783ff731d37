/*
 * Starts a search for the current edit-box text when the search button is pressed. It first tags
 * the suggest core with "button_by_mouse", then calls openSearchUrl with source "input".
 */
package ru.yandex.searchlib.search;

import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {
    private final SearchPopupActivity activity;

    SearchButtonClickListener(SearchPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SearchPopupActivity searchPopupActivity = activity;
        SearchPresenter presenter = searchPopupActivity.presenter;
        String query = searchPopupActivity.searchEditText.getText().toString();
        SearchPresenterImpl presenterImpl = (SearchPresenterImpl) presenter;
        // Follows the same path as the keyboard action in SearchPopupActivity.onEditorAction,
        // which passes "keyboard" instead.
        presenterImpl.searchController.a.s("button_by_mouse");
        presenterImpl.openSearchUrl(query, "input", null);
    }
}
