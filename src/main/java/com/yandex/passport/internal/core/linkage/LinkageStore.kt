package com.yandex.passport.internal.core.linkage

/**
 * The accounts' linkage states (`provider/ProviderComponents` holds one). Nothing reads a member of it.
 */
class LinkageStore
