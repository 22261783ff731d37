// Kind 29 of app.scheme2.SchemeStepFunction, the back-stack step that the settings panel (PanelTask
// 7/8) and the debug panel (ExperimentMenuAction 0) post: it pushes the text message dialog with
// the request it was made with. The back stack's classes are in the start's cycle, out of the
// build, so this waits here, out of the build (README, "Files out of the build"), and rejoins
// SchemeStepFunction's `when` with them.
package app.scheme2

import app.external.SimpleHistoryEntry
import app.fragment.backstack.BackStackState
import app.fragment.backstack.push
import dialog.textmessage.TextMessageDialog
import ru.yandex.metro.common.dialog.domain.TextMessageRequest

internal fun SchemeStepFunction.unbuiltStep(input: Any?): Any? = when (kind) {
    29 -> (input as BackStackState).push(SimpleHistoryEntry(TextMessageDialog::class.java.name, payload as TextMessageRequest))
    else -> throw IllegalArgumentException("No case $kind")
}
