package com.yandex.passport.internal.core.linkage

/**
 * Written (no file holds it; `provider/ProviderComponents` holds one): the accounts' linkage states. No file reads a
 * member of it.
 */
class LinkageStore
