package app.bindings

import ru.yandex.metro.route.ui.details.CardPosition
import io.reactivex.Observable

internal object StationGroupExpandFunction :
    Function1<RouteIntents, Observable<Pair<Int, CardPosition>>> {

    override fun invoke(p1: RouteIntents): Observable<Pair<Int, CardPosition>> {
        // Throws ClassCastException if the intents are not a RouteDetailsView.
        return (p1 as RouteDetailsView).adapter.stationGroupExpands.source
    }
}
