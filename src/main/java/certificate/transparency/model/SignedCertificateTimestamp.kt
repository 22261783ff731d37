package certificate.transparency.model

/**
 * A signed certificate timestamp.
 */
class SignedCertificateTimestamp(
  /** The SCT format version. */
  val sctVersion: SctVersion,

  /** ID of the log that the SCT is from. */
  val logId: LogId,

  /** The timestamp of the SCT. */
  val timestamp: Long,

  /** Signature. */
  val signature: DigitallySigned,

  /** Extensions of the SCT. */
  val extensions: ByteArray
) {
  /**
   * logId and signature use their own content-based equals. extensions is a raw array, so it is
   * compared here with contentEquals.
   */
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (javaClass != o?.javaClass) return false

    val that = o as SignedCertificateTimestamp
    if (sctVersion != that.sctVersion) return false
    if (logId != that.logId) return false
    if (timestamp != that.timestamp) return false
    if (signature != that.signature) return false
    return extensions.contentEquals(that.extensions)
  }

  override fun hashCode(): Int {
    var result = sctVersion.hashCode()
    result = 31 * result + logId.hashCode()
    // Long.hashCode folds the high half into the low half, so timestamps 1 and 1 shl 32 both hash
    // to 1.
    result = 31 * result + java.lang.Long.hashCode(timestamp)
    result = 31 * result + signature.hashCode()
    result = 31 * result + extensions.contentHashCode()
    return result
  }

  override fun toString(): String {
    // The log ID is labeled id here, not logId.
    return ("SignedCertificateTimestamp("
      + "sctVersion=" + sctVersion
      + ", id=" + logId
      + ", timestamp=" + timestamp
      + ", signature=" + signature
      + ", extensions=" + extensions.contentToString()
      + ')')
  }
}
