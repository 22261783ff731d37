/*
 * Keeps ad placemarks in step with the current surface: placed maps each model to its placemark,
 * or to null while no surface is attached. Adds and removes from SyncHelper update the map and the
 * collection together; detaching forgets every placemark, and attaching re-creates each one on the
 * new main surface's user collection.
 */
package app.map.placemark

import app.layout.flex.FlexLayoutManager
import app.lambdas.AdPlacemarkModel
import app.sync.SyncHelper
import com.yandex.metrokit.geometry.Point
import com.yandex.metrokit.scheme_window.surface.PlacemarkSurfaceObject
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectCollection
import com.yandex.runtime.image.ImageProvider
import schemeview.CallbackObserver

/**
 * The ads' placemarks on the scheme's main surface, each at its ad's location and carrying its
 * model as the payload that a tap on it reads; they are put back on new surfaces.
 */
class AdPlacemarkLayer : CallbackObserver, SyncHelper.Target<AdPlacemarkModel> {

    private var collection: SurfaceObjectCollection? = null
    private val placed = LinkedHashMap<AdPlacemarkModel, PlacemarkSurfaceObject?>()

    /**
     * The model itself is the key, so equal data-class models count as the same placemark.
     */
    override fun key(item: AdPlacemarkModel): Any = item

    override fun add(item: AdPlacemarkModel, animated: Boolean) {
        // Without a collection the model is still recorded with null, so attaching later places
        // it.
        placed[item] = collection?.let { place(it, item) }
    }

    override fun remove(item: AdPlacemarkModel, animated: Boolean) {
        // Only a model that had a placed object is taken off the collection.
        placed.remove(item)?.let { collection?.remove(it) }
    }

    override fun onSurfacesDetached() {
        collection = null
        placed.keys.forEach { placed[it] = null }
    }

    override fun onSurfacesAttached(surfaces: FlexLayoutManager) {
        val collection = surfaces.mainSurface.userCollection
        this.collection = collection
        placed.keys.forEach { placed[it] = place(collection, it) }
    }

    private fun place(collection: SurfaceObjectCollection, model: AdPlacemarkModel): PlacemarkSurfaceObject =
        collection.addPlacemark(
            ImageProvider.fromBitmap(model.bitmap),
            Point(0.5f, 0.5f),
            model.ad.native.placemarkInfo.location,
            1f,
            PlacemarkSurfaceObject.ScaleMode.ZOOM_LEVEL,
            true,
            5f,
            model,
        )
}
