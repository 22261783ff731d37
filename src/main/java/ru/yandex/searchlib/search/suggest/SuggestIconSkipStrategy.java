/*
 * Returns false only for TrendSuggestIconProvider and true for any other provider.
 */
package ru.yandex.searchlib.search.suggest;

import i6.f_2;
import i6.i_2;

import u6.b_2;

public class SuggestIconSkipStrategy implements i_2 {

    @Override
    public final boolean a(f_2 provider, b_2 suggest) {
        return !(provider instanceof TrendSuggestIconProvider);
    }
}
