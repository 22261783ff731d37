package app.dispatch

import com.yandex.passport.internal.database.DatabaseHelper
import kotlin.jvm.internal.FunctionReferenceImpl
import view.text.ComposeAction

/**
 * Bound callable whose invoke() picks its action by switchId; each branch casts the bound receiver
 * to the type that branch expects, so a mismatched receiver fails with ClassCastException.
 */
class ImmediateAccountsRetriever(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val switchId: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        when (switchId) {
            // Cases 0-2 (Compose's content capture session and a focusable view's focus), 18-22
            // (Compose's focus owner passes and focus requester, Room's multi-instance invalidation
            // teardown) and the fall-through (a back press) read those libraries' internals and
            // classes not here; nothing in the program makes them, and they stand in
            // ImmediateAccountsRetrieverMerged.kt, out of the build. R8's passport database d_2 is
            // the sign-in library's DatabaseHelper. Nothing makes 16 and 17 either (the sign-in
            // library's sliding dialog and sloth screen).
            3 -> {
                val r = receiver as ComposeAction
                r.action(r)
                return Unit
            }

            // Cases 4 to 15 alternate: even ids return the readable database and odd ids the
            // writable one, all from the same receiver type.
            4 -> return (receiver as DatabaseHelper).readableDatabase
            5 -> return (receiver as DatabaseHelper).writableDatabase
            6 -> return (receiver as DatabaseHelper).readableDatabase
            7 -> return (receiver as DatabaseHelper).writableDatabase
            8 -> return (receiver as DatabaseHelper).readableDatabase
            9 -> return (receiver as DatabaseHelper).writableDatabase
            10 -> return (receiver as DatabaseHelper).readableDatabase
            11 -> return (receiver as DatabaseHelper).writableDatabase
            12 -> return (receiver as DatabaseHelper).readableDatabase
            13 -> return (receiver as DatabaseHelper).writableDatabase
            14 -> return (receiver as DatabaseHelper).readableDatabase
            15 -> return (receiver as DatabaseHelper).writableDatabase
            16 -> {
                (receiver as com.yandex.passport.internal.ui.base.f_2).k()
                return Unit
            }

            17 -> {
                val viewModel = receiver as com.yandex.passport.sloth.ui.SlothViewModel
                val slothCancelEvent = com.yandex.passport.sloth.ui.SlothCancelEvent.CANCEL
                // Sends the CANCEL event through q; nothing is returned to the caller besides
                // Unit.
                viewModel.q?.consume(slothCancelEvent)
                return Unit
            }

            else -> throw IllegalArgumentException("No function reference case $switchId")
        }
    }
}
