package dialog.textmessage

import android.view.View
import ru.yandex.metro.common.dialog.domain.Request

/** The request's button: runs its action with the dialog's context, then closes the dialog. */
class ButtonClickListener(
    private val dialog: TextMessageDialog,
    private val request: Request,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                request.buttonAction.perform(dialog.context)
                dialog.dismiss()
            }
        }
    }
}
