package com.yandex.passport.internal.helper

/**
 * The provider's helper of the host's requests (`provider/ProviderComponents` holds one). Nothing reads a
 * member of it.
 */
class UtilHelper
