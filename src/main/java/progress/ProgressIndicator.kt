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
