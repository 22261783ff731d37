package certificate.transparency.model

/**
 * The HashAlgorithm of a signed certificate timestamp; nothing in the project names its values.
 */
enum class HashAlgorithm
