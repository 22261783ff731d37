/*
 * Chooses a drawable for a suggest by its type string: "Searchlibtrend" gets the trend icon and
 * "Searchlibpersonaltrend" the recommendation icon, both loaded through the activity. A null type
 * or any other type yields null.
 */
package ru.yandex.searchlib.search.suggest;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import n6.a_2;

import ru.yandex.searchlib.informers.trend.TrendIconProvider;
import ru.yandex.searchlib.search.SearchPopupActivity;

import u6.b_2;

public class TrendSuggestIconProvider extends a_2 {

    public final SearchPopupActivity activity;

    public TrendSuggestIconProvider(SearchPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Drawable c(b_2 suggest) {
        // Checked first because a switch on a null string throws NullPointerException.
        final String nullableSuggestType = suggest.d;
        if (nullableSuggestType == null) {
            return null;
        }

        switch (nullableSuggestType) {
            case "Searchlibtrend":
                return ContextCompat.getDrawable(
                        activity, TrendIconProvider.getIcon("trend"));
            case "Searchlibpersonaltrend":
                return ContextCompat.getDrawable(
                        activity, TrendIconProvider.getIcon("recommendation"));
        }
        return null;
    }
}
