package route

/** An update of a shown route, handed on to its screen's tracker (`app.reactive.MultiCaseFunction` kinds 11 and 12 read it). */
interface RouteUpdate
