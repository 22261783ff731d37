package j

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The sign-in screens' Compose buttons (R8's name `j.a_2`; the compiled restart lambda
 * `common/component/InputFieldAction` names its arguments). Its members: the primary button ([f]) and
 * the titled header ([g]), a button in given colours ([e]).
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

    /**
     * A screen's header (its restart lambda `TitleOrLogoContent` kind 1 replays it): [title], with a
     * close button calling [onCloseClick] before it where [closeVisible].
     */
    @Composable
    @JvmStatic
    fun g(title: String, onCloseClick: () -> Unit, modifier: Modifier, closeVisible: Boolean) {
        Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            if (closeVisible) {
                IconButton(onClick = onCloseClick) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
            Text(text = title, style = MaterialTheme.typography.titleLarge)
        }
    }

    /**
     * A button in [colors] around [content] (its restart lambda `BrandingContent` id 2 replays it;
     * R8's material `L.b_2` read as the button's colours, a guess): [onClick] when pressed, where
     * [enabled].
     */
    @Composable
    @JvmStatic
    fun e(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, colors: ButtonColors, content: @Composable RowScope.() -> Unit) {
        Button(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors, content = content)
    }

    /**
     * A data store's migrations (its init task, app.dispatch.d_2; frame app.dispatch.e_2): each
     * that applies changes the value read, then each one's clean-up runs; the first clean-up
     * failure is thrown once all ran.
     */
    @JvmStatic
    suspend fun i(migrations: List<*>, api: app.dispatch.A_2): Any? {
        val cleanUps = mutableListOf<suspend () -> Unit>()
        api.updateData { startingData ->
            var data = startingData
            for (migration in migrations) {
                migration as app.dispatch.DataMigration
                if (migration.shouldMigrate(data)) {
                    cleanUps.add { migration.cleanUp() }
                    data = migration.migrate(data)
                }
            }
            data
        }
        var cleanUpFailure: Throwable? = null
        for (cleanUp in cleanUps) {
            try {
                cleanUp()
            } catch (e: Throwable) {
                if (cleanUpFailure == null) cleanUpFailure = e else cleanUpFailure.addSuppressed(e)
            }
        }
        cleanUpFailure?.let { throw it }
        return Unit
    }
}
