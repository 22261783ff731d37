package routedetails

/** What a route's card shows: only its preview row, or its details. */
enum class RouteContentState {
    PREVIEW_VISIBLE,
    DETAILS_VISIBLE,
}
