package search

/**
 * What a search finds: one station ([Station]) or a route between two ([Route]).
 */
public sealed class SearchResult
