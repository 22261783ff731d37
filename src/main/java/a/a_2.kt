package a

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** R8-merged composables of the sign-in library, the members their callers use. */
object a_2 {

    /**
     * A modal sheet of [content] in [sheetState], dismissed by [onDismiss] (its restart lambda
     * `bouncer/chooser/ChooserScreenContent` kind 2 names it: material3's sheet, plainest form).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun b(onDismiss: () -> Unit, modifier: Modifier, sheetState: SheetState, content: ComposableLambda) {
        ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier, sheetState = sheetState) {
            content.invoke(this, currentComposer, 0)
        }
    }
}
