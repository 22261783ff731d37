package com.yandex.passport.internal.ui.domik

/**
 * A step that a sign-in went through after the account was found, which a result carries so that
 * the host does not repeat it.
 */
enum class DomikStep {
    BIND_PHONE,
}
