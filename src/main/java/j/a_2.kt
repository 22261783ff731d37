package j

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Written (R8's name `j.a_2`; the compiled restart lambda `common/component/InputFieldAction` names
 * its arguments): the sign-in screens' Compose buttons. Only the primary button ([f]) is written.
 */
object a_2 {

    /** The screen's main button: [text] on it, [onClick] when pressed, where [enabled]. */
    @Composable
    @JvmStatic
    fun f(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
        Button(onClick = onClick, modifier = modifier.height(48.dp), enabled = enabled) {
            Text(text)
        }
    }
}
