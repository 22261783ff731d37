package app.accessibility

import android.view.accessibility.AccessibilityManager

/**
 * The accessibility state that screens read: whether accessibility is on, whether a screen
 * reader explores by touch (TalkBack's mode).
 */
class AccessibilityStateProvider(val manager: AccessibilityManager) {
    fun isEnabled(): Boolean = manager.isEnabled

    fun isTouchExplorationEnabled(): Boolean = manager.isTouchExplorationEnabled

    /** A screen reader is on: accessibility with touch exploration. */
    val isTalkBackEnabled: Boolean
        get() = manager.isEnabled && manager.isTouchExplorationEnabled
}
