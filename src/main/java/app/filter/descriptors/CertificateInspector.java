/*
 * Looks up certificate descriptors by id, lists the issuers of a key, and checks whether a key was
 * issued by an expected identifier.
 */
package app.filter.descriptors;

import model.ClassDescriptor;
import names.ClassId;
import names.ClassKey;
import names.Identifier;

import java.util.Collection;

public interface CertificateInspector {
    ClassDescriptor getCertificate(ClassId certificateId);
    Collection getIssuers(ClassKey certificateKey);

    boolean isIssuedBy(ClassKey certificateKey, Identifier expectedIssuer);
}
