package ui.mapcard

import android.content.Intent
import android.net.Uri
import app.utils.canHandle
import io.reactivex.functions.Action
import ru.yandex.metro.R

class StationEntrancesAction(val presenter: StationEntrancesPresenter, val type: StationEntrancesAction.ActionType) : Action {

    override fun run() {
        when(type){
            ActionType.OPEN_MAPS -> with(presenter) {
                // Each corner becomes "lat,lon", e.g. "55.75,37.61", and both are passed as format
                // arguments to mail_uri_map. The rect is its center and delta, so the corners are
                // the center less and plus the delta.
                val center = geoRect.center
                val delta = geoRect.delta
                val southWest = "${center.lat - delta.lat},${center.lon - delta.lon}"
                val northEast = "${center.lat + delta.lat},${center.lon + delta.lon}"
                val outerUri = context.resources.getString(R.string.mail_uri_map, southWest, northEast)
                // NEW_TASK is required when starting an activity from a non-Activity context.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(outerUri))
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                // Falls back to the web map when no app can open the map link.
                if (context.canHandle(intent))
                    context.startActivity(intent)
                else {
                    val internalUri = context.resources.getString(R.string.web_uri_map)
                    val intentWeb = Intent(Intent.ACTION_VIEW, Uri.parse(internalUri))
                    intentWeb.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intentWeb)
                }
            }
            ActionType.CLOSE -> presenter.navigator.goBack()
            ActionType.OPEN_FEEDBACK -> presenter.navigator.openFeedback()
        }
    }

    enum class ActionType {
        OPEN_MAPS, OPEN_FEEDBACK, CLOSE;
    }
}
