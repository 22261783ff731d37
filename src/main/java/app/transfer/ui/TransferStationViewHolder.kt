/*
 * Fills one transfer-station row from a TransferStationItem: the station name, the first service's
 * icon, the full service list and two optional lines. bind casts its untyped argument, so only
 * TransferStationItem values may be routed here. The alert line and the working-time line each
 * show or hide depending on whether the matching item field is null.
 */
package app.transfer.ui

import android.content.res.Resources
import android.support.v4.media.session.a_2
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.registry.ImageLoader
import app.station.card.ServiceInfo2
import ru.yandex.metro.R
import ru.yandex.metro.scheme.presentation.common.widget.ServiceShortNameTextView
import ru.yandex.metro.station.ui.widget.ServicesListView
import util.CollectionUtils
import ui.delegate.DelegateViewHolder
import state.ClassNames
import org.joda.time.format.DateTimeFormat

class TransferStationViewHolder(view: View) : DelegateViewHolder(view) {

    // Views are bound lazily through property delegates.
    private val serviceIcon: ImageView by a_2.G(this, R.id.service_icon)
    private val stationName: TextView by a_2.G(this, R.id.station_name)
    private val serviceShortName: ServiceShortNameTextView by a_2.G(this, R.id.service_short_name)
    private val serviceName: TextView by a_2.G(this, R.id.service_name)

    private val services: ServicesListView by a_2.G(this, R.id.services)
    val infoIcon: ImageView by a_2.G(this, R.id.info_icon)
    private val workingTime: TextView by a_2.G(this, R.id.working_time)

    private val alertText: TextView by a_2.G(this, R.id.near_station_alert)

    /**
     * Taken once from the row view and reused on every bind to format the working-time strings.
     */
    private val resources: Resources = view.getResources()


    public override fun bind(item: Any) {
        // Throws ClassCastException if anything other than a TransferStationItem is passed in.
        val item = item as TransferStationItem

        stationName.setText(item.stationName)

        val services: ArrayList<ServiceInfo2> = item.services
        // An empty services list gives null here, so the icon is set from a null value while the
        // list view still receives the empty list.
        val service: ServiceInfo2? = CollectionUtils.firstOrNull(services)
        ImageLoader.setImage(serviceIcon, service?.icon)
        this.services.setServices(services)


        val alertsSummary: String? = item.alertsSummary
        // Both branches set visibility, so binding a different item later on this holder keeps no
        // stale alert; GONE also frees the row's space.
        if (alertsSummary != null) {
            alertText.setVisibility(View.VISIBLE)
            alertText.setText(alertsSummary)
        } else {
            alertText.setVisibility(View.GONE)
        }


        val workingState: ClassNames? = item.workingState
        if (workingState == null) {
            workingTime.setVisibility(View.GONE)
        } else {
            workingTime.setVisibility(View.VISIBLE)
            // Times print as 24-hour HH:mm, e.g. LocalTime 7:05 becomes 07:05. Any state that is
            // not OpeningSoonState takes the else branch and is cast to ClosingSoonState, so only
            // these two types may be stored in workingState.
            workingTime.setText(when (workingState) {
                is OpeningSoonState ->
                    resources.getString(R.string.ds_check_working_hours_opening_soon, DateTimeFormat.forPattern("HH:mm").print(workingState.openTime))

                else ->
                    resources.getString(R.string.ds_check_working_hours_closing_soon, DateTimeFormat.forPattern("HH:mm").print((workingState as ClosingSoonState).closeTime))
            })
        }

    }
}
