/*
 * Decides whether a single SCT is trusted for a given log server.
 */
package app.filter.descriptors;

import model.ClassDescriptor;
import symbols.ClassSymbol;

public interface SctTrustPolicy {
    boolean isSctTrusted(ClassDescriptor sct, ClassSymbol logServer);
}
