package com.yandex.passport.internal.helper

/**
 * Written (no file holds it; `provider/ProviderComponents` holds one): the provider's account helper. No file reads a
 * member of it.
 */
class AccountHelper
