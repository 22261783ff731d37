package com.yandex.passport.internal.flags.experiments

/** How often the experiments are fetched anew (`BaseAuthActivity`: DAILY). */
enum class UpdatePeriod(val days: Int) {
    DAILY(1),
}
