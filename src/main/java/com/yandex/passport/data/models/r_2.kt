package com.yandex.passport.data.models

/**
 * The success body of a backend answer that carries an account's master token, which
 * `ui.helpers.ViewHelpers.toAccountFromResult` reads through [a] (inferred from that one reader: "" and
 * "-" stand for no token). No request of the build decodes it yet. The name is R8's.
 */
interface r_2 {
    fun a(): String?
}
