/*
 * Rejection reason for a certificate chain that lacks the issuer it needs, with two shared
 * instances: kind 0 for a chain holding a certificate or precertificate, kind 1 for a
 * precertificate signed by a precertificate signing cert.
 */
package net.dalvetec.model;

import app.log.results.SctRejection;

public final class CertChainIssuerError extends SctRejection {

    public static final CertChainIssuerError MISSING_ISSUER;
    public static final CertChainIssuerError PRECERT_SIGNER_MISSING_ISSUER;

    public final int kind;

    static {
        MISSING_ISSUER = new CertChainIssuerError(0);
        PRECERT_SIGNER_MISSING_ISSUER = new CertChainIssuerError(1);
    }

    public CertChainIssuerError(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final String toString() {
        switch(this.kind) {
            case 0: {
                return "Chain with PreCertificate or Certificate must contain issuer";
            }
            // Any nonzero kind gets this message.
            default: {
                return "Chain with PreCertificate signed by PreCertificate Signing Cert must contain issuer";
            }
        }
    }
}
