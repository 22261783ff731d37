/*
 * Binds the views of the settings root layout and turns a PreferencesRootViewState into what they
 * show. render sets values, visibility and checked state row by row. It switches between two
 * dark-mode controls depending on whether automatic mode is available. It also opens or dismisses
 * the clear-history confirmation dialog to match the state's flag. The dialog is built lazily and
 * kept in a DialogHolder, so repeated renders reuse one instance instead of stacking new dialogs.
 */
package app.settings

import android.content.Context
import android.support.v4.media.session.a_2
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.alert.DialogHolder
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import ru.yandex.metro.R
import ru.yandex.metro.preferences.ui.root.widget.PreferenceGate
import ru.yandex.metro.preferences.ui.root.widget.PreferenceSwitch
import ui.darkmode.chooser.DarkMode

class PreferencesRootViewHolder(
    view: View
) : PreferencesRootView {
    private val resources = view.context.resources
    val toolbar: Toolbar by a_2.F(view, R.id.toolbar)
    val scheme: PreferenceGate by a_2.F(view, R.id.scheme)
    val language: PreferenceGate by a_2.F(view, R.id.language)
    private val darkMode: PreferenceGate by a_2.F(view, R.id.dark_mode)
    private val darkModeOld: PreferenceSwitch by a_2.F(view, R.id.dark_mode_old)
    val push: PreferenceSwitch by a_2.F(view, R.id.push)
    val touchStation: PreferenceSwitch by a_2.F(view, R.id.touch_station)
    private val nfcRead: PreferenceSwitch by a_2.F(view, R.id.nfc_read)
    val clearHistory: View by a_2.F(view, R.id.clear_history)
    val about: View by a_2.F(view, R.id.about)
    val rateApp: View by a_2.F(view, R.id.rate_app)
    val feedback: View by a_2.F(view, R.id.feedback)
    private val feedbackText: TextView by a_2.F(feedback, R.id.description)
    val debugPanel: View by a_2.F(view, R.id.debug_panel)
    private val debugPanelSeparator: View by a_2.F(view, R.id.debug_panel_separator)
    val clearHistoryDialog = DialogHolder(view.context, 2)

    /**
     * The feedback description is set once here rather than in render, since it does not depend on
     * state.
     */
    init {
        feedbackText.setText(R.string.settings_feedback)
        ViewCompat.setAccessibilityHeading(toolbar, true)
    }

    override fun render(state: Any) {
        // render takes Any and casts, so passing any other state type throws ClassCastException.
        state as PreferencesRootViewState
        scheme.setValueText(state.scheme?.schemeName)
        val language2 = state.schemeLanguage?.schemeLanguageDisplayName
        // Without a language display name, the whole language row is hidden rather than shown
        // empty.
        language.setVisibility(if (language2 != null) View.VISIBLE else View.GONE)
        // Only the first character is title-cased; for example, "english" becomes "English".
        language.setValueText(language2?.replaceFirstChar { it.titlecase() })
        val isAutoDarkModeAvailable2 = state.isAutoDarkModeAvailable
        val darkModeStrategy3 = state.darkModeStrategy
        // Exactly one of the two dark-mode controls is visible: the gate with a text value when
        // automatic mode exists, otherwise the on/off switch.
        if (isAutoDarkModeAvailable2) {
            getDarkModeOld2().setVisibility(View.GONE)
            getDarkMode2().setVisibility(View.VISIBLE)
            val darkModeText = when (darkModeStrategy3) {
                DarkMode.LIGHT -> R.string.settings_appearance_light
                DarkMode.DARK -> R.string.settings_appearance_dark
                DarkMode.AUTO -> R.string.settings_appearance_time_based
            }
            getDarkMode2().setValueText(resources.getString(darkModeText))
        } else {
            getDarkModeOld2().setVisibility(View.VISIBLE)
            getDarkMode2().setVisibility(View.GONE)
            // The switch can only show on or off, so both LIGHT and AUTO leave it unchecked.
            getDarkModeOld2().checked = darkModeStrategy3 == DarkMode.DARK
        }
        push.checked = state.isPushNotificationEnabled
        touchStation.checked = state.isTouchSelectStationEnabled
        getNfcRead2().checked = state.isNfcCardReaderEnabled
        // 0 and 8 are View.VISIBLE and View.GONE, so the NFC row disappears when the state reports
        // no NFC hardware.
        getNfcRead2().setVisibility(if (state.isNfcHardwareAvailable) 0 else 8)
        clearHistory.setEnabled(state.isClearHistoryButtonEnabled)

        val dialogHolder = clearHistoryDialog
        if (state.isClearHistoryDialogShown) {
            // Showing is skipped while the dialog is already on screen, so rendering the same
            // state again does not call show a second time.
            if ((dialogHolder.dialog as AlertDialog?)?.isShowing != true) {
                var dialog = dialogHolder.dialog as AlertDialog?
                if (dialog == null) {
                    dialog = AlertDialog.Builder(dialogHolder.context)
                        .setTitle(R.string.settings_clear_history_dialog_title)
                        .setPositiveButton(R.string.settings_clear_history_dialog_confirm, ClickAction(dialogHolder, 0))
                        .setNegativeButton(R.string.core_no, ClickAction(dialogHolder, 1))
                        .setOnDismissListener(PanelDismissListener(dialogHolder))
                        .create()
                    // Keeping the built dialog lets later renders reuse it and dismiss it.
                    dialogHolder.dialog = dialog
                }
                dialog.show()
            }
        } else {
            (dialogHolder.dialog as AlertDialog?)?.dismiss()
            // Clearing the reference makes the next request build a fresh dialog.
            dialogHolder.dialog = null
        }
        val visibility = if (state.isDebugPanelVisible) View.VISIBLE else View.GONE
        for (view in arrayOf(debugPanel, debugPanelSeparator)) {
            view.visibility = visibility
        }
    }

    fun getDarkMode2(): PreferenceGate = darkMode
    fun getDarkModeOld2(): PreferenceSwitch = darkModeOld
    fun getNfcRead2(): PreferenceSwitch = nfcRead
}
