package loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.yandex.passport.internal.properties.ProgressProperties

/**
 * A sign-in screen's progress, the theme's circular indicator in the middle of the screen
 * ([properties] pick no other look here). The delete screen names it, `DeleteScreen`.
 */
@Composable
fun PassportProgress(properties: ProgressProperties) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
