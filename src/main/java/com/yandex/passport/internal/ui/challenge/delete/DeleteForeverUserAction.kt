package com.yandex.passport.internal.ui.challenge.delete

/** The user's answer to the delete question (the delete dialog's buttons name it). */
enum class DeleteForeverUserAction {
    CONFIRM,
    CANCEL,
}
