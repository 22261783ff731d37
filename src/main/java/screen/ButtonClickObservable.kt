package screen

import android.app.Application
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.arkivanov.mvikotlin.core.store.Store
import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentState2
import com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentViewModel
import com.yandex.passport.internal.ui.challenge.changecurrent.ProcessReturnUrl
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountComponentImpl
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountProperties
import ui.helpers.ViewHelpers

/**
 * R8's merged statics that the set-current screen's compiled content calls
 * (`ButtonClickObservable.SetCurrentScreen`, its restart lambda `ChangeCurrentButtonsLambda`).
 */
object ButtonClickObservable {

    /**
     * The set-current screen for [properties]: its store (`ChangeCurrentViewModel`, from the screen's
     * graph; the host's own when it made one) shows the account's challenge page in the challenge web
     * view, the page's return url goes back to the store; the outcome goes out once: whether the
     * challenge was passed and the account made current ([onResult]), or the store's error
     * ([onError]). A link the page opens outside goes to [onOpenUrl].
     */
    @JvmStatic
    @Composable
    fun SetCurrentScreen(
        properties: SetCurrentAccountProperties,
        onResult: (Any?) -> Any?,
        onOpenUrl: (Any?) -> Any?,
        onError: (Any?) -> Any?,
    ) {
        val context = LocalContext.current
        val dependencies = remember(properties) {
            SetCurrentAccountComponentImpl(context.applicationContext as Application).setProperties(properties).build()
        }
        val viewModel: ChangeCurrentViewModel = viewModel(factory = dependencies.viewModelFactory)
        val state by viewModel.state.collectAsState()
        val passed = state.isChallengePassed
        val error = state.error
        LaunchedEffect(passed, error) {
            when {
                error != null -> onError(error as? Exception ?: Exception(error))
                passed != null -> onResult(passed)
            }
        }
        @Suppress("UNCHECKED_CAST")
        val store = viewModel.store as Store<ProcessReturnUrl, ChangeCurrentState2, Nothing>
        ViewHelpers.renderChallengeWebView(
            params = state.webViewParams,
            eventReporter = dependencies.eventReporter,
            urlChecker = dependencies.urlChecker,
            progressProperties = properties.progressProperties,
            onOpenExternalUrl = { url -> onOpenUrl((url as? UrlHolder)?.url ?: url.toString()) },
            onReturnUrl = { url -> store.accept(ProcessReturnUrl((url as UrlHolder).url)) },
            onShowToast = { message -> Toast.makeText(context, message.toString(), Toast.LENGTH_SHORT).show() },
            // No spinner before the store has a page: an account that needs no challenge ends the screen at once.
            hideProgressUntilLoaded = true,
        )
    }
}
