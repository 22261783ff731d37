package progress

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.yandex.passport.common.ui.progress.ProgressProperties

/** The sign-in screens' progress in Compose (`SlothScreen`): the theme's circular indicator. */
@Composable
fun ProgressIndicator(progressProperties: ProgressProperties) {
    CircularProgressIndicator(color = MaterialTheme.colors.primary)
}
