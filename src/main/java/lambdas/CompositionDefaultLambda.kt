package lambdas

import com.yandex.passport.common.ui.compose.theme.DarkModeState
import com.yandex.passport.common.ui.compose.theme.WhiteLabelState

/**
 * R8-merged default factories of composition locals; [kind] picks one. 19: PassportTheme's dark-mode
 * local, 20: its white-label local; outside a theme both read "off".
 */
class CompositionDefaultLambda(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        19 -> DarkModeState(false)
        20 -> WhiteLabelState(false)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
