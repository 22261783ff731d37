package com.yandex.passport.api.exception

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** The errors that the host's page reported while the library's web flow ran; they travel serialized. */
class PassportHostProcessedException(val errors: List<*>?) : PassportException("Host processed errors: $errors") {

    /** The serializer's form: [seen] tells whether the errors field was read. */
    @Suppress("UNUSED_PARAMETER")
    constructor(seen: Int, errors: List<*>?) : this(errors)

    companion object {
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { ListSerializer(String.serializer()) })
    }
}
