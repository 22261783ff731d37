/*
 * Gathers SCTs for a certificate from OCSP, TLS or embedded sources, or for a given source domain
 * together with its certificate.
 */
package app.filter.descriptors;

import model.ClassDescriptor;
import names.Identifier;

import java.util.Collection;

public interface SctProvider {
    Collection collectOcspScts(ClassDescriptor certificate);
    Collection collectTlsScts(ClassDescriptor certificate);
    Collection collectEmbeddedScts(ClassDescriptor certificate);

    Collection collectScts(Identifier sourceDomain, ClassDescriptor sourceCertificate);
}
