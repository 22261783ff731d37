/*
 * Maps one stream value, chosen by mode. Mode 0 maps an expired flag: true gives false, and false
 * gives the enabled setting. Any other mode unwraps an Optional working-time handle into a
 * TaxiBannerState.
 */
package app.advert

import app.intents.TaxiBannerState
import app.metro.scheme2.LocalWorkingTimeHandle
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

class ExpiryMapper(
    private val enabled: Boolean?,
    private val mode: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                val isExpired = o as Boolean
                // enabled must be non-null here. For example, with enabled = true, an input of
                // false gives true.
                return if (isExpired) false else enabled!!
            }
            else -> {
                val result = o as Optional<*>
                val timeHandle = result.component1() as LocalWorkingTimeHandle?
                return if (enabled!! && timeHandle != null) {
                    TaxiBannerState(timeHandle.opening).toOptional()
                } else {
                    None
                }
            }
        }
    }
}
