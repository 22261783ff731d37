package app.security.certs;

import java.security.cert.X509Certificate;

/**
 * Maps one certificate to another; the interface sets no null rules.
 */
public interface CertificateTransformer {
    X509Certificate transform(X509Certificate certificate);
}
