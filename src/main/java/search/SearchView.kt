package search

import app.dispatch4.Binder2

/** The station search's view (SearchScreenView) as its presenter and intent mappers see it. */
interface SearchView : Binder2<SearchViewTopState>
