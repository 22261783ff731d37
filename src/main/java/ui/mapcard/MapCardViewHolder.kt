/*
 * Binds a MapCardState to a card that holds a map view, a header with a title and a close view,
 * and a RecyclerView of entrances. The constructor builds the list adapter from four delegates and
 * wires two dividers, layout listeners on the header and the map, and a header click dispatcher.
 * Each bind sets the map mode and night mode, moves the camera only when the region differs from
 * currentRegion, and then shows or hides the card depending on the state type. getItemAt turns
 * card behavior state numbers into CardPosition values, and onItemUpdated sets the header's
 * accessibility pane title from one.
 */
package ui.mapcard

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.parcel.GeoRectNative
import app.scheme2.DarkMode
import app.station.card.ValueMapper
import com.jakewharton.rxbinding3.view.clicks
import promo.feed.LayoutChangeListener
import scheme.picker.ClickDispatcher
import app.transfer.ui.AlertAdapterDelegate
import card.sheet.CardHolder
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.MapMode
import com.yandex.mapkit.mapview.MapView
import scheme.items.ListAdapterDelegate
import scheme.items.SchemeAdapterDelegate
import ui.delegate.DelegationAdapter
import ru.yandex.metro.common.domain.model.GeoRect
import ru.yandex.metro.stationentrances.ui.CardPosition
import platform.ContextUtils
import ru.yandex.metro.R
import scheme.ListDecorations

internal class MapCardViewHolder(view: View) :
        CardHolder(view), MapCardView {
    val mapView: MapView by a_2.F(view, 2131427953)
    private val resources = view.resources
    private val listView: RecyclerView by a_2.F(view, 2131427934)
    val headerView: View by a_2.F(view, 2131427813)
    private val titleView: TextView by a_2.F(view, 2131428397)
    private val closeView: View by a_2.F(view, 2131427577)
    val openMapsButton: View by a_2.F(view, 2131428063)
    val feedbackButton: View by a_2.F(view, R.id.entrances_feedback)

    val closeClicks = closeView.clicks()

    /**
     * Region the camera was last moved to by bind. It is null until the first bind, so the first
     * bind always moves the camera.
     */
    internal var currentRegion: GeoRectNative? = null

    private val inflater = LayoutInflater.from(view.context)

    private val entranceAdapter =
            ListAdapterDelegate(inflater, 2131624022, 16)
    private val headerMapper = ValueMapper(22)
    private val headerAdapter = AlertAdapterDelegate(inflater, 2131624107, headerMapper)
    private val closeMapper = ValueMapper(21)
    private val closeAdapter = AlertAdapterDelegate(inflater, 2131624195, closeMapper)
    private val listMapper = ValueMapper(23)
    /**
     * The fourth delegate casts listMapper's result to Boolean, so any non-Boolean result throws
     * ClassCastException.
     */
    private val delegates = arrayOf(entranceAdapter, closeAdapter, headerAdapter, SchemeAdapterDelegate(inflater, 2131624255, { listMapper(it) as Boolean }, 6))
    internal val listAdapter = DelegationAdapter(*delegates)

    init {
        headerView.addOnLayoutChangeListener(LayoutChangeListener(0, this))

        listView.setLayoutManager(LinearLayoutManager(view.context))
        listView.setAdapter(listAdapter)

        ListDecorations.addDivider(listView, 2131230898, MapCardConsumeListener(this, 0))

        ListDecorations.addDivider(listView, 2131230897, MapCardConsumeListener(this, 1))

        mapView.addOnLayoutChangeListener(MapCardLayoutListener(this, 1))

        headerView.setOnClickListener(ClickDispatcher(5, this))
        // Keeps the header exposed to accessibility services; onItemUpdated sets its pane title.
        ViewCompat.setImportantForAccessibility(headerView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES)
    }

    override fun bind(state: Any) {
        // Throws ClassCastException for any object that is not a MapCardState.
        state as MapCardState
        mapView.mapWindow.map.apply {
            mode = MapMode.FUTURE_MAP
            // This is a reference comparison: any mode other than DARK turns night mode off.
            isNightModeEnabled = (state.darkMode === DarkMode.DARK)
        }

        // Rebinding with an equal region leaves the camera where it is, so repeated binds do not
        // reset the map position.
        if (currentRegion != state.mapRegion) {
            currentRegion = state.mapRegion

            val min = state.mapRegion.min
            val point = Point(min.lat, min.lon)
            // Targets the region's center (GeoRectNative's min holds it), at zoom 18 with no
            // rotation or tilt.
            val cameraPosition = CameraPosition(point, 18f, 0f, 0f)
            mapView.apply {
                mapWindow.map.move(cameraPosition)
            }
        }

        when (state) {
            is NoDataState -> {
                // Without data the card is hidden, and the open-maps button appears only when
                // ContextUtils.hasMapsApp returns true.
                cardView.setVisibility(View.GONE)

                val context = mapView.context
                openMapsButton.setVisibility(if (ContextUtils.hasMapsApp(context)) View.VISIBLE else View.GONE)
            }
            is DataState -> {
                cardView.setVisibility(View.VISIBLE)
                openMapsButton.setVisibility(View.GONE)

                // A blank title, such as "  ", falls back to a string resource.
                titleView.setText(if (state.title.isBlank()) resources.getString(2131951840) else state.title)

                listAdapter.apply {
                    items = state.entrances
                    // The whole list is replaced, so every row is rebound.
                    notifyDataSetChanged()
                }

                // getItemAt maps these numbers back to the same positions.
                cardBehavior.setState(when (state.cardPosition) {
                    CardPosition.COLLAPSED -> 4
                    CardPosition.EXPANDED -> 3
                    CardPosition.OPENED -> 6
                })
            }
        }
    }

    /** Moves the camera to the region's center, at the zoom that bind uses. */
    override fun showMapRegion(region: GeoRect) {
        val center = region.center
        mapView.mapWindow.map.move(CameraPosition(Point(center.lat, center.lon), 18f, 0f, 0f))
    }

    /**
     * Reverses bind's mapping: 4 and 5 both give COLLAPSED, and any number outside 3 to 6 gives
     * null.
     */
    override fun getItemAt(position: Int): Any? {
        return when (position) {
            4, 5 -> CardPosition.COLLAPSED
            3 -> CardPosition.EXPANDED
            6 -> CardPosition.OPENED
            else -> null
        }
    }

    override fun onItemUpdated(item: Any) {
        // Throws ClassCastException unless item is a CardPosition. COLLAPSED and OPENED share one
        // pane title, and EXPANDED has its own.
        ViewCompat.setAccessibilityPaneTitle(headerView, resources.getString(when (item as CardPosition) {
            CardPosition.COLLAPSED, CardPosition.OPENED -> 2131951644
            CardPosition.EXPANDED -> 2131951645
        }))
    }
}
