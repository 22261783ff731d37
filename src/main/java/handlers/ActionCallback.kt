package handlers

import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberViewModel
import com.yandex.passport.internal.usecase.ui.toErrorWithCause

/**
 * Callbacks of the screens, R8-merged into one class; [kind] picks them. Kind 28 (the phone step's
 * answer, `RegTrackParams.callback`): the track with the number on it and the sms asked for it; a
 * failure goes to the step's view model's ([target]) errors. The host shows no steps, so a sent code
 * leads nowhere yet.
 */
class ActionCallback(private val kind: Int, private val target: Any) : (Any?, Any?) -> Any? {

    override fun invoke(track: Any?, answer: Any?): Any? = when (kind) {
        28 -> (answer as Result<*>).exceptionOrNull()?.let { (target as PhoneNumberViewModel).errorEvent.postValue(it.toErrorWithCause()) }
        else -> throw AssertionError(kind)
    }
}
