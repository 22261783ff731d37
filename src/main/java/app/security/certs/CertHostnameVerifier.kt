/*
 * Checks that a TLS server certificate was issued for the host being connected to, using only the
 * certificate's subject alternative names. verify takes the first peer certificate, and
 * verifyHostname chooses IP or DNS matching. getSubjectAltNames pulls out the entries of one type.
 * DNS names compare case-insensitively when ASCII and allow one leading wildcard label.
 */
package app.security.certs

import okhttp3.internal.toCanonicalHost as canonicalizeHost
import okio.utf8Size as asciiStringLength
import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession

object CertHostnameVerifier : HostnameVerifier {
    /**
     * These are GeneralName tags as reported by X509Certificate.getSubjectAlternativeNames: 2 is
     * dNSName and 7 is iPAddress.
     */
    private const val ALT_DNS_NAME = 2
    private const val ALT_IPA_NAME = 7

    private fun getSubjectAltNames(certificate: X509Certificate, type: Int): List<String> {
        val result = mutableListOf<String>()
        try {
            val subjectAltNames = certificate.subjectAlternativeNames ?: return emptyList()
            for (subjectAltName in subjectAltNames) {
                // Each entry is a list holding the type tag, then the value. Short or null entries
                // are skipped, and a parsing failure yields no names, which makes verification
                // fail.
                if (subjectAltName == null || subjectAltName.size < 2) continue
                if (subjectAltName[0] != type) continue
                val altName = subjectAltName[1] as String? ?: continue
                result += altName
            }
            return result
        } catch (e: CertificateParsingException) {
            return emptyList()
        }
    }

    fun verifyHostname(host: String, certificate: X509Certificate): Boolean {
        var hostname = host
        return if (hostname.isIpV6Address) verifyIpAddress(hostname, certificate)
        else {
            // An equal UTF-8 byte count and char length means every char is ASCII. Only then is
            // the host lowercased, so "Example.COM" becomes "example.com".
            if (hostname.length == hostname.asciiStringLength().toInt()) hostname = hostname.lowercase(Locale.US)
            verifyDnsHostname(hostname, certificate)
        }
    }

    private fun verifyIpAddress(ipAddress: String, certificate: X509Certificate): Boolean {
        // Both sides are canonicalized so that different spellings of one address, such as
        // compressed and expanded IPv6, compare equal.
        val canonicalIp = ipAddress.canonicalizeHost()
        for (altName in getSubjectAltNames(certificate, ALT_IPA_NAME)) {
            if (canonicalIp == altName.canonicalizeHost()) return true
        }

        return false
    }

    private fun verifyDnsHostname(hostname: String, certificate: X509Certificate): Boolean {
        for (cn in getSubjectAltNames(certificate, ALT_DNS_NAME)) {
            if (matchesDnsName(hostname, cn)) return true
        }

        return false
    }

    private fun matchesDnsName(name: String, patternPart: String?): Boolean {
        if (name.isEmpty()) return false
        if (name.first() == '.') return false
        if (name.endsWith("..")) return false
        if (patternPart.isNullOrEmpty()) return false
        if (patternPart.first() == '.') return false
        if (patternPart.endsWith("..")) return false

        // A trailing dot is added to both sides, so "example.com" and "example.com." match.
        var hostname = if (name.endsWith(".")) name else "$name."
        var pattern = if (patternPart.endsWith(".")) patternPart else "$patternPart."

        if (pattern.length == pattern.asciiStringLength().toInt()) pattern = pattern.lowercase(Locale.US)

        if (!pattern.contains("*")) return hostname == pattern
        // Only one wildcard is allowed, and it must form the whole leftmost label.
        if (!pattern.startsWith("*.") || pattern.indexOf('*', 1) != -1) return false
        if (hostname.length < pattern.length) return false
        if ("*." == pattern) return false

        val suffix = pattern.substring(1)
        if (!hostname.endsWith(suffix)) return false

        val suffixStartIndexInHostname = hostname.length - suffix.length

        if (suffixStartIndexInHostname <= 0) return true

        val lastDotBeforeSuffixIndex = hostname.lastIndexOf('.', suffixStartIndexInHostname - 1)

        return lastDotBeforeSuffixIndex == -1
    }

    override fun verify(host: String, session: SSLSession): Boolean {
        // Hosts with any non-ASCII char are rejected before the certificate is read. An
        // SSLException, including an unverified peer, makes the result false.
        if (host.length != host.asciiStringLength().toInt()) return false

        return try {
            val certificates = session.peerCertificates
            val certificate = certificates[0] as X509Certificate
            verifyHostname(host, certificate)
        } catch (e: SSLException) {
            false
        }
    }
}
