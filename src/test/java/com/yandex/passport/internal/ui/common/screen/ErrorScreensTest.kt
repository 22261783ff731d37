/*
 * Renders the error screen composable twice in a plain ComponentActivity and drives it through the
 * Compose semantics tree, without a compose test rule. A depth-first search of the view tree finds
 * the compose root. From there the helpers collect clickable nodes and the text in each node's
 * subtree, and a click calls the node's OnClick action, then idles the main looper. The two
 * callbacks record cancel calls and copied strings, which the test compares with exact expected
 * values.
 */
package com.yandex.passport.internal.ui.common.screen

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The error screen: its cancel button calls the screen's cancel, and its copy button hands on the
// details in the order shown (time, package, error code, device id); a hidden package name drops
// its line.
@RunWith(RobolectricTestRunner::class)
class ErrorScreensTest {

    @Test
    fun cancelAndCopyTheDetails() {
        // Each string the copy callback receives, in call order.
        val copied = mutableListOf<String>()
        // Number of cancel calls; the test expects exactly one.
        var cancelled = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The exception message "boom" appears in the copied text as "Error(boom)", placed between
        // the package line and the device id.
        val shown = ErrorScreenState(IllegalStateException("boom"), "app.pkg", "device-1", "12:00", true, true)
        // copy() changes only the package flag, so the second copied text differs from the first
        // only by the missing "app.pkg" line.
        val hidden = shown.copy(isShowPackageName = false)
        activity.setContent {
            ErrorScreens.ErrorScreen(shown, { cancelled++ }, { copied += it }, currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The root semantics node of the first composition found under the decor view.
        val root = composeRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode
        val cancelText = activity.getString(com.yandex.passport.R.string.passport_webview_cancel_button_text)
        // Two clickables, told apart by whether any text in their subtree equals the localized
        // cancel label.
        val buttons = clickables(root)
        assertEquals(2, buttons.size)
        buttons.first { cancelText in texts(it) }.click()
        buttons.first { cancelText !in texts(it) }.click()
        assertEquals(1, cancelled)
        // The four values are joined with "\n" in the order time, package, error, device.
        assertEquals(listOf("12:00\napp.pkg\nError(boom)\ndevice-1"), copied)

        // Setting the content again replaces the composition, so the semantics root is looked up
        // again below.
        activity.setContent {
            ErrorScreens.ErrorScreen(hidden, { cancelled++ }, { copied += it }, currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root2 = composeRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode
        clickables(root2).first { cancelText !in texts(it) }.click()
        // last() reads the second copy; the first string is still in the list.
        assertEquals("12:00\nError(boom)\ndevice-1", copied.last())
    }

    /**
     * Depth-first, returning the first view that is a compose root, or null if there is none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Pre-order: the node itself, if it has a click action, comes before its descendants.
     */
    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.contains(SemanticsActions.OnClick)) listOf(node) else emptyList()) +
            node.children.flatMap { clickables(it) }

    /**
     * getOrElseNullable gives null when a node has no Text, and orEmpty turns that into an empty
     * list, so text-less nodes add nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    private fun SemanticsNode.click() {
        // action!! fails loudly if the click action is null; the idle lets the callbacks and
        // recomposition run before the next check.
        config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
