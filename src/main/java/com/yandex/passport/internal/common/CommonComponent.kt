package com.yandex.passport.internal.common

/**
 * Written (in no file; the bouncer's `UseCaseProviderFactory` hands it to the VPN block check): the
 * library's common graph. Its users call none of its members.
 */
interface CommonComponent
