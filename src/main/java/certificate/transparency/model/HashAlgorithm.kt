package certificate.transparency.model

/**
 * The HashAlgorithm of a signed certificate timestamp; no file names its values.
 */
enum class HashAlgorithm
