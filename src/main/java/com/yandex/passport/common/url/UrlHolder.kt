package com.yandex.passport.common.url

import android.net.Uri
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.net.URI

/** A url that the library opens or sends; serialized as its plain string. */
@Serializable(with = UrlHolder.Serializer::class)
class UrlHolder(@JvmField val url: String) {

    /** The url with its scheme in lower case, as Android's Uri normalizes it. */
    fun toNormalized(): UrlHolder = UrlHolder(Uri.parse(url).normalizeScheme().toString())

    /** The url, as the account rows read it. */
    val urlString: String
        get() = url

    /** A query parameter of the url (the track of an authorization url); none: null. */
    fun getQueryParameter(name: String): String? = Uri.parse(url).getQueryParameter(name)

    override fun equals(other: Any?): Boolean = other is UrlHolder && other.url == url

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "UrlHolder(url=${format(url)})"

    object Serializer : KSerializer<UrlHolder> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("UrlHolder", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: UrlHolder) = encoder.encodeString(value.url)

        override fun deserialize(decoder: Decoder): UrlHolder = UrlHolder(decoder.decodeString())
    }

    companion object {
        @JvmStatic
        fun parse(uri: Uri): UrlHolder = UrlHolder(uri.toString())

        /** A url that has a scheme and a host. */
        @JvmStatic
        fun isValid(holder: UrlHolder): Boolean = try {
            val uri = URI(holder.url)
            !uri.scheme.isNullOrEmpty() && !uri.host.isNullOrEmpty()
        } catch (e: Exception) {
            false
        }

        /** The url as logs show it: without its query and fragment, which may carry tokens. */
        @JvmStatic
        fun format(url: String?): String {
            if (url == null) return "null"
            val end = url.indexOfAny(charArrayOf('?', '#'))
            return if (end < 0) url else url.substring(0, end) + "?..."
        }
    }
}
