package com.yandex.passport.internal.ui

/**
 * The auth screen host of the Yandex sign-in (`DialogClickListener` kind 1 closes it and its task with
 * `finishAffinity`). [CODE] is its request code (a guess).
 */
class YxAuthActivity : BaseAuthActivity() {
    companion object {
        const val CODE = 1
    }
}
