package com.yandex.passport.data.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The answer of [CountrySuggestionRequest]: the countries the backend suggests for a track's phone
 * number, best first ([countries], their codes, as `internal.usecase.ui.CountrySuggestionUseCase`
 * reads them).
 */
@Serializable(with = CountrySuggestionResultSerializer::class)
internal data class CountrySuggestionResponse(
    val status: String,
    val country: List<PhoneCountry>,
) {
    /** The hand-written decoder's form: the mask of the fields read (1, 2); an unread one fails. */
    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    constructor(seen0: Int, status: String?, country: List<PhoneCountry>?) : this(
        status.also { if (seen0 and 3 != 3) throwMissingFieldException(seen0, 3, CountrySuggestionResultSerializer.descriptor) }!!,
        country!!,
    )

    val countries: List<String> get() = country.map { it.code }

    companion object {
        /** The element serializers, by index, that the hand-written serializer reads. */
        val childSerializers: Array<Lazy<KSerializer<*>?>> = arrayOf(lazy { null }, lazy { ListSerializer(PhoneCountry.serializer()) })
    }
}

/** A suggested country: its code, as the backend sends it (a plain string). */
@Serializable
@JvmInline
internal value class PhoneCountry(val code: String)
