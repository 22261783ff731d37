package screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.DropClientTokenAction
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.EventReporter
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetContent as SheetBody
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetDependencies
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutState
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutViewModel

/**
 * The logout sheet of the host's graph (the Compose logout host's content names it,
 * `LogoutSheetLambda` kind 0). Its store ([LogoutViewModel], from the graph's factory) reads the
 * account; once the sheet's parameters are set the library's sheet body ([SheetBody]) shows in a
 * modal sheet, which hides before a choice goes on: cancel ([onCancel]), a logout ([onLogout], its
 * behaviour), a deletion ([onDelete]); a dismissed sheet closes ([onClose]). With nothing to offer the
 * store asks at once for the client token's drop (a logout); its error shows in [LogoutDefaultSheet].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LogoutBottomSheetContent(
    dependencies: LogoutBottomSheetDependencies,
    startExpanded: Boolean,
    onClose: (Any?) -> Any?,
    onLogout: (Any?) -> Any?,
    onDelete: () -> Any?,
    onCancel: () -> Any?,
) {
    val viewModel = remember(dependencies) { dependencies.viewModelFactory.create(LogoutViewModel::class.java) }
    LaunchedEffect(viewModel) { viewModel.actions.collect { DropClientTokenAction { onLogout(it) }(it as EventReporter) } }
    val state = viewModel.state.collectAsState(LogoutState(null, null)).value
    val error = state.error
    if (error != null) {
        LogoutDefaultSheet(startExpanded, error.message ?: error.toString(), onClose, onLogout, onDelete, onCancel)
        return
    }
    val parameters = state.bottomSheetParameters ?: return
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = startExpanded)
    val scope = rememberCoroutineScope()
    val shown = remember { mutableStateOf(true) }
    ModalBottomSheet(onDismissRequest = { onClose(null) }, sheetState = sheetState) {
        SheetBody(parameters, dependencies, scope, sheetState, { onCancel() }, { onLogout(it) }, { onDelete() }, shown)
            .invoke(currentComposer, 0)
    }
}

/**
 * The sheet with only [message] (the store's error) that closes when dismissed (the content's
 * restart lambda `LogoutBottomSheetComposable` shows it by a text).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LogoutDefaultSheet(
    startExpanded: Boolean,
    message: String,
    onClose: (Any?) -> Any?,
    onLogout: (Any?) -> Any?,
    onDelete: () -> Any?,
    onCancel: () -> Any?,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = startExpanded)
    ModalBottomSheet(onDismissRequest = { onClose(null) }, sheetState = sheetState) {
        Text(message, Modifier.padding(24.dp))
    }
}
