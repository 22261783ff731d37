package uikit

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.yandex.passport.common.ui.progress.ProgressProperties

/**
 * A progress indicator over the whole screen, the theme's circular one in the middle ([properties] pick no
 * other look here, as in `support.ProgressComposables`). The master chooser screen,
 * `app.util3.BouncerMasterChooserScreen`, draws it on the theme's background while a master is picked.
 */
@Composable
fun ProgressOverlay(modifier: Modifier, properties: ProgressProperties) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
