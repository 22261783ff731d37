package search

/**
 * A row of the search list: a station ([StationItem]) or a route ([RouteItem]).
 */
public sealed class SearchItem
