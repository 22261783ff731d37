package com.yandex.passport.internal.common

/**
 * The library's common settings (`di/module/CommonDependencyProvider` hands one on as the process
 * graph's binding). No caller reads a member.
 */
interface CommonSettings
