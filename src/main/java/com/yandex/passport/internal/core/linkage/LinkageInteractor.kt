package com.yandex.passport.internal.core.linkage

/**
 * Written (no file holds it; `provider/ProviderComponents` holds one): the account linkage's steps. No file reads a
 * member of it.
 */
class LinkageInteractor
