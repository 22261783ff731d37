package com.yandex.passport.internal.flags.experiments

/** Written (no file holds it): how often the experiments are fetched anew (`BaseAuthActivity`: DAILY). */
enum class UpdatePeriod(val days: Int) {
    DAILY(1),
}
