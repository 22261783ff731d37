package com.yandex.passport.internal.common

/**
 * Written (no file holds it; `di/module/CommonDependencyProvider` hands one on as the process
 * graph's binding): the library's common settings. No caller reads a member.
 */
interface CommonSettings
