package loading

import app.map.SchemeLoader
import app.metro.scheme2.SchemeId
import app.network.ConnectivityState
import com.gojuno.koptional.Some
import downloadstate.DownloadFailed
import downloadstate.DownloadFinished
import downloadstate.SchemeDownload
import io.reactivex.Observable
import requests.SchemeOpenRequest

/**
 * On each network state, while connected, the scheme's download through the scheme manager (its
 * progress); its end, finished or failed, goes to the loader's downloads
 * (`advert.SchemeStepFunction` 5). Disconnected, nothing is loaded.
 */
class SchemeLoadFunction(
    private val loader: SchemeLoader,
    private val schemeId: SchemeId,
    val request: SchemeOpenRequest,
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? =
        if (state == ConnectivityState.CONNECTED_OR_CONNECTING) {
            Observable.create(app.metro.scheme.SchemeLoader(loader.schemeManager, schemeId))
                .doOnComplete { loader.downloads.accept(Some(SchemeDownload(schemeId, DownloadFinished))) }
                .doOnError { loader.downloads.accept(Some(SchemeDownload(schemeId, DownloadFailed(it)))) }
                .onErrorResumeNext(Observable.empty())
        } else {
            Observable.empty<Any>()
        }
}
