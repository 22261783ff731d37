package collectors

import com.yandex.passport.sloth.ui.SlothUiInteractor
import com.yandex.passport.sloth.ui.SlothViewModel
import com.yandex.passport.sloth.ui.ViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each page state to [router]: progress until its initial url has loaded, then the web view (R8's
 * merged collectors, only kind 28 made, by the sign-in page's `initialUrlLoadSuspend`). [config] is
 * the page's interactor, which no kind reads here.
 */
internal class InitialUrlLoadCollector(
    private val router: SlothViewModel,
    private val kind: Int,
    @Suppress("unused") private val config: SlothUiInteractor,
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        when (kind) {
            28 -> if (value.isInitialUrlLoaded) router.showWebView() else router.showProgress()
        }
    }
}
