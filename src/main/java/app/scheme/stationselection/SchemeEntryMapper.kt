package app.scheme.stationselection

import app.di3.SchemeHolder
import app.metro.scheme2.LocalWorkingTimeHandle
import app.scheme2.SchemeInfoCallable
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.yandex.metrokit.scheme.data.LocalWorkingTime
import io.reactivex.Maybe

/**
 * R8-merged mapper chosen by [kind]; 14: a scheme component's scheme (the preferred component's
 * [SchemeHolder.scheme], which the scheme link's flow compares with the linked one through
 * `app.di.factory.ResultMapper`); 25: a scheme component's metro working time, none when the scheme
 * has none (read on the component's main thread); 26: that working time as a handle (the start
 * card's night-time check, `app.intents.SchemeSource`).
 */
class SchemeEntryMapper(private val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        14 -> (p1 as SchemeHolder).scheme
        25 -> {
            val holder = p1 as SchemeHolder
            Maybe.fromCallable(SchemeInfoCallable(holder.schemeInfoService(), 1))
                .map { it.toOptional() }
                .toSingle(None)
                .subscribeOn(holder.mainThreadScheduler)
        }
        26 -> (p1 as Optional<*>).toNullable()?.let { LocalWorkingTimeHandle(it as LocalWorkingTime) }.toOptional()
        else -> throw IllegalArgumentException("No mapper of kind $kind")
    }
}
