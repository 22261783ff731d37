package r8

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.yandex.passport.internal.ui.bouncer.chooser.ChooserComponent
import com.yandex.passport.internal.ui.bouncer.chooser.ChooserMarker
import com.yandex.passport.internal.ui.bouncer.chooser.ChooserViewModel
import com.yandex.passport.internal.ui.bouncer.chooser.MasterChooser

/** R8-merged statics of the sign-in library, the members its callers use. */
object e_2 {

    /**
     * The account chooser screen (its restart lambda `ChooserRenderLambda` replays it): the chooser's
     * view model from the component's factory ([key] its view-model key), progress until its items
     * are listed, then the chooser on them.
     */
    @Composable
    @JvmStatic
    fun a(
        component: ChooserComponent,
        onExit: () -> Unit,
        onWish: (ChooserMarker) -> Unit,
        key: String? = null
    ) {
        val model: ChooserViewModel = viewModel(key = key, factory = component.viewModelFactory)
        val state by model.state.collectAsState()
        val items = state.masterChooserItems
        if (items == null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            MasterChooser(component, items, onExit, onWish)
        }
    }
}
