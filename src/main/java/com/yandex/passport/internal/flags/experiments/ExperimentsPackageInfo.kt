package com.yandex.passport.internal.flags.experiments

/** The host application's package name, which the experiments' predicates test (di/module/SwitchingProvider kind 4). */
class ExperimentsPackageInfo(val packageName: String)
