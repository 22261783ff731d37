package com.yandex.passport.internal.report

import kotlinx.serialization.json.JsonBuilder

/**
 * R8-merged lambdas of the library, told apart by [kind]. 26: the settings of the web page
 * commands' JSON reader (`sloth/command/CommandFactory`): keys the library doesn't read are skipped.
 */
class BadgeTextFormatter(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        26 -> {
            (p1 as JsonBuilder).ignoreUnknownKeys = true
        }
        // The account upgrade status in its report (upgrader/CompleteUpgradeUseCase).
        2 -> p1.toString()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
