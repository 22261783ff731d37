package com.yandex.passport.internal.ui.sloth.webcard

import advert.AuditPixelHolder

/**
 * The program's lazy initializers that R8 merged under this name; [kind] selects which one runs
 * against [target]. Only the kinds the built callers make are here.
 */
class k0_2(private val kind: Int, private val target: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The ad SDK's audit pixel logger, made once per holder on first use.
        28 -> (target as AuditPixelHolder).advertComponent.createAuditPixelLogger()
        else -> throw AssertionError(kind)
    }
}
