package navigation

import io.reactivex.Observable

/** A screen's navigation model; [events] are its navigation events (`FeedValueSupplier` 4 takes the first). */
class NavigationModel(val events: Observable<Any?>)
