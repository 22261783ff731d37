package support

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.yandex.passport.common.ui.progress.ProgressProperties

/**
 * The sign-in screens' progress (R8's merged composables; the challenge web view names it).
 */
object ProgressComposables {

    /** A spinner in the middle of the screen while [isVisible]; [properties] name no other look here. */
    @Composable
    fun Progress(properties: ProgressProperties, isVisible: Boolean) {
        if (isVisible) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}
