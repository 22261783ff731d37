/*
 * Supplies at most one suggestion, taken from the shared instance's query field, for the first
 * suggest line. When query is set, e wraps it in a single suggest of type trendSource at position
 * 1 inside a one-group container named "searchlib_trend"; otherwise it returns k_2.a for that
 * name. The limit and query arguments are ignored, and the listener, callback and a methods do
 * nothing.
 */
package ru.yandex.searchlib.search.suggest;

import S5.h_2;
import S5.k_2;

import com.yandex.suggest.SuggestFactoryImpl;
import com.yandex.suggest.SuggestsContainer;

import u6.e_2;
import u6.f_2;
import u6.l_2;

public class FirstLineSuggestSource implements h_2 {
    /**
     * Single shared instance; the builder returns it for every provider, so all providers see the
     * same query field.
     */
    public static final FirstLineSuggestSource instance = new FirstLineSuggestSource();
    public final SuggestFactoryImpl suggestFactory;
    public String trendSource;
    public String query;

    private FirstLineSuggestSource() {
        trendSource = "Searchlibtrend";
        suggestFactory = new SuggestFactoryImpl("searchlib_trend");
    }

    @Override
    public final k_2 e(final int suggestsLimit, final String query) {
        if (this.query != null) {
            final double position = 1;
            final l_2 resultSuggest = suggestFactory.a(
                    this.query, trendSource, position, false, false
            );

            final SuggestsContainer.Builder containerBuilder = new SuggestsContainer.Builder(
                    "searchlib_trend"
            );
            final SuggestsContainer.Group.GroupBuilder groupBuilder = containerBuilder.b();
            groupBuilder.a.b.add(resultSuggest);
            SuggestsContainer container = groupBuilder.a().a();
            return new k_2(container, null);
        }
        return k_2.a("searchlib_trend");
    }

    @Override
    public final void d(f_2 listener) {}

    @Override
    public final void b(e_2 callback) {

    }

    @Override
    public final String getType() {
        return "searchlib_trend";
    }

    @Override
    public final void a() { }
}
