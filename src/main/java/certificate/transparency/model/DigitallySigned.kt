package certificate.transparency.model

/**
 * A digitally-signed struct.
 */
class DigitallySigned(
  /* The algorithm used to hash the signature. */
  val hashAlgorithm: HashAlgorithm,

  /* The algorithm used to sign the digitally-signed struct. */
  val signatureAlgorithm: SignatureAlgorithm,

  /* The signature of the digitally-signed struct. */
  val signature: ByteArray
) {
  /**
   * The signature array is compared by content, not reference. The javaClass check keeps subclass
   * instances unequal, so equals stays symmetric.
   */
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (javaClass != o?.javaClass) return false

    val that = o as DigitallySigned

    if (hashAlgorithm != that.hashAlgorithm) return false
    if (signatureAlgorithm != that.signatureAlgorithm) return false
    return signature.contentEquals(that.signature)
  }

  /**
   * contentHashCode keeps the hash consistent with the content-based equals.
   */
  override fun hashCode(): Int {
    var result = hashAlgorithm.hashCode()
    result = 31 * result + signatureAlgorithm.hashCode()
    result = 31 * result + signature.contentHashCode()
    return result
  }

  override fun toString(): String {
    return ("DigitallySigned("
      + "hashAlgorithm=" + hashAlgorithm
      + ", signatureAlgorithm=" + signatureAlgorithm
      + ", signature=" + signature.contentToString()
      + ')')
  }
}
