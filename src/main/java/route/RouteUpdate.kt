package route

/** Written (no file holds it; `app.reactive.MultiCaseFunction` kinds 11 and 12 read it): an update of a shown route, handed on to its screen's tracker. */
interface RouteUpdate
