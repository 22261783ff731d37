/*
 * Turns suggest interactions from the search popup into statistics and navigation. handleEvent
 * sorts a chosen suggest by event type and logs a click with a showtype. When a popup activity is
 * attached, it then opens either a search deep link through openSearchUrl or a nav/app deep link.
 * setQueryText copies a suggest into the edit field. onSuggestsChanged reports when a suggest list
 * is shown and toggles a view on the popup. popupActivity gates every UI step, and lastQuery keeps
 * the query of the last non-empty suggest list, which limits how often show events are sent.
 */
package ru.yandex.searchlib.search;

import suggestcontroller.SearchController;

import suggesthandler.EventHandler;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.yandex.suggest.SuggestsContainer;

import java.util.Map;

import ru.yandex.searchlib.deeplinking.SearchUiDeepLinkBuilder;
import ru.yandex.searchlib.search.suggest.FirstLineSuggestSource;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.stat.SearchUiStat;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.TimeLogger;

import suggesthelper.SuggestHelper;
import suggestevent.ApplicationEvent;
import suggestevent.Event;
import suggestevent.FactEvent;
import suggestevent.NavigationEvent;
import suggestevent.SuggestEvent;
import suggestevent.WordTextEvent;

class SearchPresenterImpl implements EventHandler, SearchPresenter {

    public final SearchController searchController;

    public final SearchUiStat uiStat;

    public final String statSource;

    /**
     * Used only for external trend suggests: its source goes into the click statistics, and its
     * params replace the suggest's own params.
     */
    public PrefillQuery prefillQuery;

    /**
     * Every UI step in this class is skipped while this is null, but click statistics are still
     * logged.
     */
    public SearchPopupActivity popupActivity;

    public final FirstLineSuggestSource firstLineSuggestSource;

    public int state = 0;

    /**
     * Query of the last non-empty suggest list; onSuggestsChanged reads it to decide whether to
     * report a show event.
     */
    public String lastQuery = null;

    public boolean shownFlag = false;

    public SearchPresenterImpl(final SearchController searchController, final SearchUiStat uiStat,
                        final String statSource, final PrefillQuery prefillQuery,
                        final FirstLineSuggestSource firstLineSuggestSource) {
        this.searchController = searchController;
        // Installs this instance as eventHandler on the controller's suggest presenter, replacing
        // any handler set there before.
        this.searchController.suggestPresenter.eventHandler = this;
        this.uiStat = uiStat;
        this.statSource = statSource;
        this.prefillQuery = prefillQuery;
        this.firstLineSuggestSource = firstLineSuggestSource;
    }

    /**
     * Обработка выбора пользоватем suggest'а
     */
    @Override
    public final void handleEvent(final Event event) {
        // The numeric type picks a branch, and each branch also checks the concrete event class,
        // so an event whose type and class disagree is dropped without logging or navigation.
        switch (event.getType()) {
            case 3: {
                if (event instanceof SuggestEvent) {
                    final SuggestEvent suggestEvent = (SuggestEvent) event;
                    ParamsBuilder paramsBuilder = null;
                    final String showtype;
                    // The checks run in order, so a suggest whose trendName is "Trend" counts as
                    // trend even if it would also pass the history check.
                    if ("Trend".equals(suggestEvent.trendName)) {
                        showtype = "trend";
                    } else if (SuggestHelper.isHistorySuggest(suggestEvent)) {
                        showtype = "history";
                    } else if ("Searchlibpersonaltrend".equals(suggestEvent.trendName)
                            || "Searchlibtrend".equals(suggestEvent.trendName)) {
                        showtype = "external_trend";
                        if (prefillQuery != null) {
                            // Click statistics for external trends carry the prefill source, e.g.
                            // source "x" gives text "trend_x"; with no prefill, paramsBuilder
                            // stays null.
                            paramsBuilder = new ParamsBuilder(1);
                            paramsBuilder.params.put("text", "trend_" + prefillQuery.source);
                        }
                    } else {
                        showtype = "full_text";
                    }
                    // Logged before the popupActivity check, so the click is counted even when
                    // nothing can be opened.
                    uiStat.logSuggestClick(statSource, showtype, paramsBuilder);

                    if (this.popupActivity != null) {
                        final String from;
                        Map<String, String> params = suggestEvent.params;
                        // The from value equals showtype except trend, which becomes
                        // "suggest_trend", and external_trend, which becomes "trend".
                        switch (showtype) {
                            case "full_text":
                                from = "full_text";
                                break;
                            case "history":
                                from = "history";
                                break;
                            case "trend":
                                from = "suggest_trend";
                                break;
                            case "external_trend":
                                from = "trend";
                                // Clears and refills the event's own map in place, so it ends up
                                // holding exactly the prefill params; if any of the three is null,
                                // the suggest's params pass through unchanged.
                                if (prefillQuery != null && params != null && prefillQuery.params != null) {
                                    params.clear();
                                    params.putAll(prefillQuery.params);
                                }
                                break;
                            default:
                                from = "full_text";
                                break;
                        }
                        openSearchUrl(suggestEvent.query, from, params);
                    }
                }
                break;
            }
            case 1: {
                if (event instanceof NavigationEvent) {
                    final NavigationEvent navigationEvent = (NavigationEvent) event;
                    uiStat.logSuggestClick(statSource, "navigation", null);

                    if (popupActivity != null) {
                        // Builds a "nav" deep link carrying the popup's initiator and the target
                        // url; query is added only when non-empty, so an empty query adds no blank
                        // parameter.
                        final Uri.Builder uriBuilder = SearchUiDeepLinkBuilder
                                .baseUriBuilder().path("nav")
                                .appendQueryParameter("initiator", popupActivity.initiator)
                                .appendQueryParameter("url", navigationEvent.url.toString());
                        final SearchUiDeepLinkBuilder result = new SearchUiDeepLinkBuilder(uriBuilder);
                        //noinspection ConstantConditions
                        if (!TextUtils.isEmpty(navigationEvent.query)) {
                            result.uriBuilder.appendQueryParameter("query", navigationEvent.query);
                        }

                        result.widgetType = popupActivity.widgetType;

                        // The navigation event's params travel with the deep link unchanged.
                        result.params = navigationEvent.params;
                        popupActivity.openDeepLink(result);
                    }
                }
                break;
            }
            case 2: {
                if (event instanceof FactEvent) {
                    final FactEvent factEvent = (FactEvent) event;
                    uiStat.logSuggestClick(statSource, "fact", null);

                    if (popupActivity != null) {
                        // Fact suggests open a plain search for their query, tagged from=fact.
                        openSearchUrl(factEvent.query, "fact", factEvent.params);
                    }
                }
                break;
            }
            case 6: {
                if (event instanceof ApplicationEvent) {
                    final ApplicationEvent applicationEvent = (ApplicationEvent) event;
                    uiStat.logSuggestClick(statSource, "application", null);
                    if (popupActivity != null) {
                        // Builds an "app" deep link naming the package; unlike navigation, it sets
                        // no widgetType and no params.
                        final Uri.Builder uriBuilder = SearchUiDeepLinkBuilder
                                .baseUriBuilder().path("app")
                                .appendQueryParameter("initiator", popupActivity.initiator)
                                .appendQueryParameter("package", applicationEvent.packageName);

                        popupActivity.openDeepLink(new SearchUiDeepLinkBuilder(uriBuilder));
                    }
                }
                break;
            }
            default:
                event.getType();
                int logLevel = Log.level;
        }
    }

    /**
     * Проставляет запрос, определяет пользовательскую стату
     */
    @Override
    public final void setQueryText(final String queryText, final Event event) {
        if (popupActivity != null) {
            // A null query is shown as empty text. Start and end of the selection both equal the
            // length, which puts the caret after the text, e.g. "cat" gives 3,3.
            String newText = queryText == null ? "" : queryText;
            final int length = newText.length();
            popupActivity.searchEditText.setText(newText);
            popupActivity.searchEditText.setSelection(length, newText.length());
        }
        // Only WordTextEvent is logged; any other event sets the text silently.
        if (event instanceof WordTextEvent) {
            uiStat.logSuggestClick(statSource, "word_text", null);
        }
    }

    /**
     * Логирует показ саджестов, сохраняет запрос и показывает список, если он не пуст
     */
    @Override
    public final void onSuggestsChanged(final String query, final SuggestsContainer suggestsContainer) {
        int timeLoggerLevel = TimeLogger.level;
        int logLevel = Log.level;

        if (popupActivity != null) {
            if (suggestsContainer != null && !suggestsContainer.a.isEmpty()) {
                // The && binds tighter than ||: the event is logged when query is empty, or when
                // lastQuery is empty and the first suggest's sourceName is not "Swyt" in any case.
                // Typing "a" after "" logs once; typing "ab" next does not, because lastQuery is
                // then "a".
                if (TextUtils.isEmpty(query)
                        || TextUtils.isEmpty(lastQuery)
                        && !"Swyt".equalsIgnoreCase(((Event) suggestsContainer.a.get(0)).sourceName)) {
                    // Null or empty query reports type "zero"; anything else reports "query".
                    final String type = (query == null ? 0 : query.length()) == 0 ? "zero" : "query";
                    ParamsBuilder params = uiStat.createParams(1, statSource);
                    params.params.put("type", type);
                    uiStat.logger.reportEvent("searchlib_suggest_shown", params);
                }
                // Updated only for non-empty lists, so an empty result leaves the previous query
                // in place.
                lastQuery = query;
            }

            // The view is shown while suggests exist and hidden (GONE) when the container is null
            // or empty.
            boolean hasSuggests = suggestsContainer != null && !suggestsContainer.a.isEmpty();
            popupActivity.loadingView.setVisibility(hasSuggests
                                                                ? View.VISIBLE
                                                                : View.GONE);
        }
    }

    /**
     * Открывает поисковый урл
     */
    public final void openSearchUrl(final String query, final String from,
                               final Map<String, String> params) {
        if (popupActivity == null) {
            return;
        }
        // Surrounding whitespace is trimmed, e.g. "  cats " becomes "cats"; a blank query opens
        // nothing.
        final String query2 = query.trim();
        if (!query2.isEmpty()) {
            final SearchUiDeepLinkBuilder result = SearchUiDeepLinkBuilder.createSearch(popupActivity.initiator, query2);
            result.widgetType = popupActivity.widgetType;
            // The from tag is appended after createSearch has built the base search link.
            result.uriBuilder.appendQueryParameter("from", from);

            result.params = params;
            popupActivity.openDeepLink(result);
        }
    }

}
