package Q3

import app.metro.scheme2.SchemeImage
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import com.yandex.metrokit.scheme.resources.SchemeResourcesManager
import com.gojuno.koptional.toOptional
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import ui.DelegatingFunction
import java.io.ByteArrayInputStream
import java.io.InputStream

/**
 * Glide's loader of a scheme image: its bytes come from the resources manager of the preferred
 * scheme (the latest that [resourcesManagers] gives) when Glide fetches it; ui.DelegatingFunction
 * hands the result to Glide (an image that the scheme lacks fails the load).
 */
class c_2(private val resourcesManagers: Observable<*>) : ModelLoader<SchemeImage, InputStream> {

    override fun buildLoadData(model: SchemeImage, width: Int, height: Int, options: Options) =
        ModelLoader.LoadData(ObjectKey(model), Fetcher(model))

    override fun handles(model: SchemeImage) = true

    private inner class Fetcher(private val image: SchemeImage) : DataFetcher<InputStream> {
        private var loading: Disposable? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            loading = resourcesManagers.cast(SchemeResourcesManager::class.java).firstOrError()
                .map { manager -> manager.getImage(image.resource)?.let { ByteArrayInputStream(it.data) }.toOptional() }
                .subscribe(Consumer(DelegatingFunction(callback, 0)), Consumer(DelegatingFunction(callback, 1)))
        }

        override fun cleanup() {}

        override fun cancel() {
            loading?.dispose()
        }

        override fun getDataClass() = InputStream::class.java

        override fun getDataSource() = DataSource.LOCAL
    }
}
