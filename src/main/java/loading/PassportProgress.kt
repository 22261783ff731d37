package loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.yandex.passport.internal.properties.ProgressProperties

/**
 * Written (in no file; the delete screen names it, `DeleteScreen`): a sign-in screen's progress, the
 * theme's circular indicator in the middle of the screen ([properties] pick no other look here).
 */
@Composable
fun PassportProgress(properties: ProgressProperties) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
