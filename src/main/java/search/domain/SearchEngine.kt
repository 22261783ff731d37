package search.domain

/** The older search screen's engine, which its search component provides (search.SearchEngineProvider). */
interface SearchEngine
