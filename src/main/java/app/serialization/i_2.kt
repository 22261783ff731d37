package app.serialization

import analytics.Analytics
import app.scheme3.SchemeUpdateSession
import app.scheme3.UsageState
import com.gojuno.koptional.None
import java.util.Objects
import kotlin.NotImplementedError

/** Several single-argument functions in one class; [b] selects which one runs. */
class i_2(@JvmField val b: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        // The mode is fixed at construction. An argument of the wrong type fails with
        // ClassCastException at the cast.
        return when (b) {
            4 -> Unit
            8 -> (o as CharSequence).toString()
            9 -> throw NotImplementedError()
            12 -> {
                Analytics.instance.reportEvent("about.open-license-agreement")
                Unit
            }
            19 -> {
                val session = o as SchemeUpdateSession
                Objects.toString(session.id)
                // Only the state changes to completed here. The subscription is disposed in mode
                // 20, not here.
                session.withState(UsageState)
            }
            20 -> {
                val session = o as SchemeUpdateSession
                Objects.toString(session.id)
                session.subscription.dispose()
                Unit
            }
            21 -> None
            24 -> o as Boolean
            // The other modes, which nothing makes, stand in i_2Uncreated.kt, out of the build.
            else -> throw IllegalArgumentException("No function of mode $b")
        }
    }
}
