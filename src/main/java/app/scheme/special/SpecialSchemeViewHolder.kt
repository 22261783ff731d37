/*
 * Binds the special-scheme layout to the presenter. It exposes layout changes, scheme touch events
 * and close clicks as intent streams. render pushes the scheme into the SchemeView, applies the
 * focus rect and debug flags, and centers the camera on the picked station. A SelectionLayer is
 * attached to the scheme surface at construction. SyncHelper then keeps it showing at most one
 * pick marker.
 */
package app.scheme.special

import android.content.res.Resources
import android.view.View
import app.gesture.RenderScheme
import app.parcel.ScreenRectValue
import app.metro.scheme2.StationInfo
import app.utils.CommonUtils.Companion.pxToDp
import ru.yandex.metro.R
import app.parcel.states.EmptyInfoRoute
import app.parcel.states.InfoPick
import app.parcel.states.InfoRoutePick
import app.parcel.states.RoutePick
import app.scheme.ForwardingFunction
import app.selection.SelectionLayer
import app.selection.StationSelection
import app.selection.PlacemarkFactory
import app.selection.SelectionKind
import app.sync.SyncHelper
import ui.helpers.ViewHelpers
import com.yandex.metrokit.ScreenRect
import ru.yandex.metro.scheme.presentation.common.widget.SchemeView
import com.jakewharton.rxbinding2.view.RxView
import app.mappers.UnitMapper

/**
 * ViewHolder для специальной схемы.
 */
class SpecialSchemeViewHolder constructor(val view: View) : SchemeScreenViewHolder {

    val schemeView: SchemeView by android.support.v4.media.session.a_2.F(view, R.id.special_scheme_view)
    val specialSchemeClose: View by android.support.v4.media.session.a_2.F(view, R.id.special_scheme_close)

    /**
     * Read once. ScreenRectMapper uses these resources for its offsets.
     */
    val resources: Resources = view.resources

    private val pickFactory = PlacemarkFactory(resources)

    private val selectionUpdater: SyncHelper<StationSelection>

    /**
     * The same layer is both the surface attach listener and the SyncHelper's target, so marker
     * updates reach the attached surface. Its animation duration comes from resources.
     */
    init {
        val pickedObjects =
            SelectionLayer(
                resources.getInteger(R.integer.map_enlarge_surface_objects_animation_duration).toLong()
            )
        selectionUpdater = SyncHelper(pickedObjects)
        schemeView.surfaceAttachListener = listOf(pickedObjects)
    }

    /**
     * Each layout pass maps to Unit, then to visibility (ScreenRectMapper 0), then to a rect or
     * ScreenRectValue.EMPTY (ScreenRectMapper 1). The order matters because kind 1 casts its input
     * to Boolean.
     */
    override fun schemeFocusRectIntent() =
        RxView.layoutChanges(view).map(UnitMapper).map(ForwardingFunction(22, ScreenRectMapper(this, 0))).map(ForwardingFunction(23, ScreenRectMapper(this, 1)))

    override fun interactWithSchemeIntent() = schemeView.eventSubject

    override fun specialSchemeCloseIntent() = RxView.clicks(specialSchemeClose)

    override fun render(state: SchemeSpecialViewState) {
        state.attributedScheme?.let {
            schemeView.commandSubject.accept(
                RenderScheme(it.scheme, it.language, it.style)
            )
        }
        // The debug flags are applied only when a rect exists, so they take effect with the first
        // layout. The rect's pixels are converted to dp before setFocusRect.
        state.screenRect?.let {
            schemeView.setFocusRectOutline(state.outlineFocusRect)
            schemeView.setDrawCameraTarget(state.drawCameraTarget)
            // ScreenRectMapper produces only ScreenRectValue, so the cast holds for rects from
            // that path.
            val rect = (it as ScreenRectValue)
            schemeView.setFocusRect(
                ViewHelpers.toAndroidRect(
                    ScreenRect(pxToDp(rect.left), pxToDp(rect.top), pxToDp(rect.right), pxToDp(rect.bottom))
                )
            )
        }
    // Pick handling waits for a style. A pick that arrives before the scheme loads stays in state
    // and is drawn on the first render that has a style.
    state.attributedScheme?.style?.let { style ->
            // The special scheme's picks hold the station's info (LambdaDispatcher 24).
            val station = when (val it = state.pickedStation) {
                is RoutePick -> it.pick
                is InfoRoutePick -> it.pick
                is InfoPick -> it.pick
                is EmptyInfoRoute -> null
            } as StationInfo?
            // Центрируем схему на выбранной станции и показываем её маркер
            val surfaceObject = station?.let {
                val id = it.station.id
                // If there is no main surface or tracked object, surfaceObject stays null and the
                // camera does not move.
                val stationObject = schemeView.mainSurface()?.trackStation(id.value)
                        stationObject?.let { stationObject ->
                            stationObject.currentSurfaceObject
                        }
            }

            // The camera recenters on the bbox of the tracked object on every render that has a
            // pick, not only when the pick changes.
            surfaceObject?.apply {
                val center = ViewHelpers.getCenter(bbox)
                SchemeView.moveCameraTo(schemeView, center)
            }
            val selection=station?.let {
                pickFactory.createSelection(
                    station,
                    SelectionKind.PICK,
                    R.drawable.ic_marker_in_cart,
                    style
                )
            }

            // listOfNotNull passes zero or one selection. With no pick the list is empty, and the
            // second argument is always true here.
            selectionUpdater.updateSelections(
                listOfNotNull(selection), true
            )
        }
    }

}
