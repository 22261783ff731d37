/*
 * Wraps a Suggest as a placeholder list item. It draws nothing and its getIntent returns null, so
 * callers must read the Suggest through getSuggest rather than launch the item. It reports item
 * type 1, the same value SuggestSearchItem returns.
 */
package ru.yandex.searchlib.items;

import android.content.Intent;
import android.view.View;

import ru.yandex.searchlib.lamesearch.BaseSearchActivity;

import unnamed.Suggest;
import unnamed.SuggestItem;

public class TempSuggestItem extends SuggestItem {
    private final Suggest mSuggest;

    public TempSuggestItem(Suggest suggest) {
        mSuggest = suggest;
    }

    public Suggest getSuggest() {
        return mSuggest;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public void drawView(BaseSearchActivity activity, View view) {

    }

    @Override
    public Intent getIntent(BaseSearchActivity activity) {
        return null;
    }
}
