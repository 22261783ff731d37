package app.driving.summary

import com.yandex.mapkit.directions.driving.DrivingSummarySession
import com.yandex.mapkit.directions.driving.Summary
import com.yandex.runtime.Error
import com.yandex.runtime.network.NetworkError
import io.reactivex.MaybeEmitter

/**
 * Turns the summary callbacks into one emitter result, as advert.BitmapListenerAdapter does for
 * pictures: the first route's summary, none when there is no route or no network, else the error
 * (app.events.DispatchTask's driving summary request hands it the request's emitter).
 */
class DrivingSummaryListenerImpl(private val emitter: MaybeEmitter<Any>) :
    DrivingSummarySession.DrivingSummaryListener {
    override fun onDrivingSummaries(summaries: List<Summary>) {
        val summary = summaries.firstOrNull()
        if (summary != null) emitter.onSuccess(summary) else emitter.onComplete()
    }

    override fun onDrivingSummariesError(error: Error) {
        if (error is NetworkError) emitter.onComplete() else emitter.onError(IllegalStateException(error.toString()))
    }
}
