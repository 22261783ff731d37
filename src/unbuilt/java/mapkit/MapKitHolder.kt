package mapkit

import com.yandex.mapkit.MapKit
import ui.darkmode.chooser.LambdaAdapter
import session.SessionToken

class MapKitHolder(val mapKit: MapKit) {

    /**
     * Built once per holder; mapKit is already set here because constructor properties initialize
     * first.
     */
    val stateFlow = SessionToken(3, LambdaAdapter(20, this)).build()

}
