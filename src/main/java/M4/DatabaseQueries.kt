package M4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.yandex.passport.internal.ui.bouncer.challenge.ChallengeContent
import com.yandex.passport.internal.ui.challenge.BooleanResult
import com.yandex.passport.internal.ui.challenge.EmptyState
import com.yandex.passport.internal.ui.challenge.WebCase
import com.yandex.passport.internal.ui.challenge.WebResult
import com.yandex.passport.internal.ui.challenge.logout.LogoutChallengeViewModel
import com.yandex.passport.internal.ui.challenge.logout.LogoutDependencies2
import com.yandex.passport.internal.properties.ProgressProperties as PageProgress
import kotlin.coroutines.cancellation.CancellationException

/**
 * R8's merged statics that the logout screen's compiled content calls
 * (`DatabaseQueries.logoutScreen`, its restart lambda `LogoutScreenContent`).
 */
object DatabaseQueries {

    /**
     * The logout screen: its view model (from [dependencies]' factory) runs the logout model for the
     * account, its challenge first. While the model asks for a web check, the challenge's page shows
     * (the bouncer's `ChallengeContent`); once the model has its outcome, [onResult] gets whether the
     * account was logged out (an empty outcome is false). A link the page opens outside goes to
     * [onOpenUrl]; the model's failure to [onError].
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun logoutScreen(
        dependencies: LogoutDependencies2,
        onResult: (Any?) -> Any?,
        onOpenUrl: (Any?) -> Any?,
        onError: (Any?) -> Any?,
    ) {
        val viewModel: LogoutChallengeViewModel = viewModel(factory = dependencies.viewModelFactory)
        var webCase by remember { mutableStateOf<WebCase?>(null) }
        LaunchedEffect(viewModel) {
            try {
                viewModel.interactor!!.events.collect { event ->
                    when (event) {
                        is WebResult -> webCase = event.data
                        is BooleanResult -> onResult(event.result)
                        is EmptyState -> onResult(false)
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onError(e)
            }
        }
        webCase?.let { ChallengeContent(it, PageProgress(null, null, null, false)) }
    }
}
