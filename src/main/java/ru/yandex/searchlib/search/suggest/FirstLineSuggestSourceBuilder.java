/*
 * Hands the suggest SDK the shared FirstLineSuggestSource instance, ignoring every argument, so
 * each built source is the same object.
 */
package ru.yandex.searchlib.search.suggest;

import S5.h_2;
import S5.i_2;

import com.yandex.suggest.SuggestProviderInternal;

import y6.d_2;

class FirstLineSuggestSourceBuilder implements i_2 {
    public FirstLineSuggestSourceBuilder() {}

    @Override
    public  final h_2 a(
            final SuggestProviderInternal suggestProviderInternal,
            final String str,
            final d_2 requestSource,
            final A6.d_2 firstCallbacks,
            final A6.d_2 secondCallbacks) {
        return FirstLineSuggestSource.instance;
    }
}
