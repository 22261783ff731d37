package progress

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.yandex.passport.common.ui.progress.ProgressProperties

/** The sign-in screens' progress in Compose (`SlothScreen`): the theme's circular indicator. */
@Composable
fun ProgressIndicator(progressProperties: ProgressProperties, modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier, color = MaterialTheme.colors.primary)
}

/** The progress [builder] holds, in public form: the library's own (the delete screen's relogin names it). */
fun buildProgress(builder: defaults.ProgressBuilder): com.yandex.passport.internal.properties.LoginProgressProperties =
    com.yandex.passport.internal.properties.LoginProgressProperties(
        com.yandex.passport.api.PassportDefaultProgressAnimation(builder.delay),
        com.yandex.passport.api.PassportDefaultProgressBackground,
        com.yandex.passport.api.PassportDefaultProgressSize,
        builder.delay,
    )

/** The progress as the login's visual properties keep it (a copy). The delete screen's relogin names it. */
fun copyProgress(progress: com.yandex.passport.internal.properties.LoginProgressProperties) = progress.copy()
