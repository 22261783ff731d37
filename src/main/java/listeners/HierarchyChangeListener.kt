package listeners

import android.view.View
import android.view.ViewGroup
import ru.yandex.metro.launcher.LauncherActivity

/**
 * R8-merged listener chosen by [kind]. Kind 1: a screen added to or removed from the launcher's
 * full-screen container updates which containers accessibility services see.
 */
class HierarchyChangeListener(private val target: Any, private val kind: Int) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View?) {
        (target as LauncherActivity).updateContainersAccessibility()
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        (target as LauncherActivity).updateContainersAccessibility()
    }
}
