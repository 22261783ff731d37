package com.yandex.passport.internal.helper

/**
 * Written (no file holds it; `provider/ProviderComponents` holds one): the provider's helper of the host's requests. No file reads a
 * member of it.
 */
class UtilHelper
