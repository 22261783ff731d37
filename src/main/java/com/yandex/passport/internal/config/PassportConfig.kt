package com.yandex.passport.internal.config

/**
 * Written (in no file; the bouncer's `UseCaseProviderFactory` hands it to the VPN block check): the
 * library's remote configuration. Its users call none of its members.
 */
interface PassportConfig
