package buttons

import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The sheet's main button, its [text] on the brand colour (the sign-in sheets name it). */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier) {
    Button(onClick = onClick, modifier = modifier) { Text(text) }
}

/**
 * The sheet's second button, outlined (the sign-in sheets name it). What its last flag switches is
 * not in the project (the logout sheet passes false); it changes nothing here.
 */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier, flag: Boolean) {
    OutlinedButton(onClick = onClick, modifier = modifier) { Text(text) }
}

/** A text button, its [text] (the connection-lost screen names it). */
@Composable
fun TextActionButton(text: String, onClick: () -> Unit, modifier: Modifier) {
    TextButton(onClick = onClick, modifier = modifier) { Text(text) }
}
