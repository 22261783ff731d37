package com.yandex.passport.internal.upgrader

/**
 * Who asks for an account's upgrade status: the host's argument of the upgrade-status method, the
 * source its request reports (`AccountUpgradeRequest.source`). No caller names a value; the one here is a guess.
 */
enum class AccountUpgrader { HOST }
