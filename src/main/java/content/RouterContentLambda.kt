package content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import com.yandex.passport.internal.ui.common.component.composeContent
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.router.RouterScreen

/**
 * R8's merged content lambdas of the sign-in router, by kind. Kind 9 is the router activity's
 * Compose content inside its theme (`LogoutSheetLambda` 2): its background ([RouterScreen]) by the
 * activity's background state.
 */
internal class RouterContentLambda(
    private val kind: Int,
    private val activity: GlobalRouterActivity,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            9 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composeContent(composer) { RouterScreen(activity.backgroundState.collectAsState().value) }
                }
            }
            else -> throw AssertionError(kind)
        }
        return Unit
    }
}
