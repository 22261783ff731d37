/*
 * Holds four optional string settings decoded with kotlinx.serialization, and compares and hashes
 * them by value across all four fields.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so a payload that omits a key still decodes and leaves that
 * property null.
 */
@Serializable
internal class EbsConfig(
    val bioCollectionType: String? = null,
    val tibUri: String? = null,
    val backendUriTemplate: String? = null,
    val ebsUriTemplate: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EbsConfig) return false

        if (bioCollectionType != other.bioCollectionType) return false
        if (tibUri != other.tibUri) return false
        if (backendUriTemplate != other.backendUriTemplate) return false
        if (ebsUriTemplate != other.ebsUriTemplate) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so a config with every field null hashes to 0 through each 31 *
        // result + 0 step.
        var result = bioCollectionType?.hashCode() ?: 0
        result = 31 * result + (tibUri?.hashCode() ?: 0)
        result = 31 * result + (backendUriTemplate?.hashCode() ?: 0)
        result = 31 * result + (ebsUriTemplate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EbsConfig(bioCollectionType=$bioCollectionType, tibUri=$tibUri, backendUriTemplate=$backendUriTemplate, ebsUriTemplate=$ebsUriTemplate)"
    }
}
