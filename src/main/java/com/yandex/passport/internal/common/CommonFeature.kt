package com.yandex.passport.internal.common

/**
 * The library's common feature set (`di/module/CommonDependencyProvider` hands one on as the
 * process graph's binding). No caller reads a member.
 */
interface CommonFeature
