package com.yandex.passport.internal.ui.challenge.delete

/** Written (in no file; the delete dialog's buttons name it): the user's answer to the delete question. */
enum class DeleteForeverUserAction {
    CONFIRM,
    CANCEL,
}
