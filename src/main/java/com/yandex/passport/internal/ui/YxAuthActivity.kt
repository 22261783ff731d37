package com.yandex.passport.internal.ui

/**
 * Written (no file holds it; `DialogClickListener` kind 1 closes it and its task with
 * `finishAffinity`): the auth screen host of the Yandex sign-in. [CODE] is its request code (a guess).
 */
class YxAuthActivity : BaseAuthActivity() {
    companion object {
        const val CODE = 1
    }
}
