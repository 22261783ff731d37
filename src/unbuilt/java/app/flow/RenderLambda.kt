/*
 * Holds the arguments of a ProvideContentColor call and replays that call when Compose invokes
 * this two-argument restart lambda.
 */
package app.flow

import androidx.compose.runtime.Composer
import app.state.derived.restartFlags
import kotlin.jvm.internal.Lambda
import text.TextFieldStyle

/** Restart lambda that calls [ProvideContentColor] again with the captured arguments. */
class RenderLambda(
    val key: Long,
    val state: TextFieldStyle,
    val modifier: W.a_2,
    val changedFlags: Int
) : Lambda<Any?>(2), Function2<Composer, Any?, Any?> {

     override fun invoke(composer: Composer, changed: Any?): Any? {
        (changed as Number).toInt()
        // Bit 0 is ORed into the captured flags before restartFlags, so captured 6 becomes 7.
        val flags = restartFlags(changedFlags or 1)
        ProvideContentColor(key, state, modifier, composer, flags)

        // The Function2 contract returns Any?, so Unit is returned.
        return Unit
    }
}
