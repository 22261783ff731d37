@file:JvmName("AccountItemViews")

package accountui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.yandex.passport.common.ui.progress.ProgressConfig
import progressui.ProgressComposables

/**
 * The progress in [style] while [visible] (only its restart lambda
 * `common/ui/progress/ProgressToggleLambda` kind 1 names it, so what it draws is a guess).
 */
@Composable
fun AccountItem(style: ProgressConfig, visible: Boolean) {
    ProgressComposables.Progress(style, visible, true, Modifier)
}
