/*
 * Holds an issuer's name, public-key hash, authority key identifier and a flag for pre-certificate
 * signing certs, with value equality. equals, hashCode and toString use the key hash's contents
 * rather than the array reference, so two instances built from separate but equal byte arrays are
 * equal and hash alike.
 */
package certificate.transparency.model

import org.bouncycastle.asn1.x500.X500Name as Name
import org.bouncycastle.asn1.x509.AuthorityKeyIdentifier

import java.util.Arrays
import java.util.Objects

/** Information about the certificate's issuer. */
class IssuerInformation(
  /** The name of the issuer. */
  val name: Name?,

  /** Hash of the issuer's public key. */
  val keyHash: ByteArray,

  /** The Authority identifier. */
  val x509authorityKeyIdentifier: AuthorityKeyIdentifier?,

  /** Whether the cert is issued by a pre-certificate signing certificate. */
  val issuedByPreCertificateSigningCert: Boolean
) {
  override fun equals(otherObject: Any?): Boolean {
    if (this === otherObject) return true
    // Requires the exact same class, so an instance of a subclass is never equal to this one.
    if (javaClass != otherObject?.javaClass) return false

    val that = otherObject as IssuerInformation
    // Objects.equals counts two null names, or two null identifiers, as equal.
    return (Objects.equals(this.name, that.name) &&
      Arrays.equals(this.keyHash, that.keyHash) &&
      Objects.equals(this.x509authorityKeyIdentifier, that.x509authorityKeyIdentifier) &&
      issuedByPreCertificateSigningCert == that.issuedByPreCertificateSigningCert)
  }

  override fun hashCode(): Int {
    // A null name adds 0 to the hash, in line with equals treating two null names as equal.
    var result = if (name != null) name.hashCode() else 0
    result = 31 * result + keyHash.contentHashCode()
    result = 31 * result + (x509authorityKeyIdentifier?.hashCode() ?: 0)
    result = 31 * result + issuedByPreCertificateSigningCert.hashCode()
    return result
  }

  override fun toString(): String {
    return ("IssuerInformation("
      + "name=" + this.name
      + ", keyHash=" + this.keyHash.contentToString()
      + ", x509authorityKeyIdentifier=" + this.x509authorityKeyIdentifier
      + ", issuedByPreCertificateSigningCert=" + this.issuedByPreCertificateSigningCert
      + ')')
  }
}
