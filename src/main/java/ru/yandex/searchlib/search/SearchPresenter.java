package ru.yandex.searchlib.search;

import suggesthandler.EventHandler;

/** The search popup's presenter: the suggest session's events, the query text and new suggests. */
public interface SearchPresenter extends EventHandler {
}
