/*
 * A KotlinType with no parameters or supertypes that is never nullable. Its member scope is
 * ErrorUtils.ERROR_CLASS, and its string form is its message.
 */
package error.types

import declarations.ClassDeclaration
import descriptors.DefaultDescriptor
import descriptors.Descriptor
import types.KotlinType

class ErrorType(val kind: ChooserLocaleLambda, vararg val formatParams: String) : KotlinType {
    /**
     * String.format throws if formatParams has fewer values than kind.messageFormat has
     * specifiers; extra values are ignored.
     */
    val message = String.format("[Error type: %s]", String.format(kind.messageFormat, *formatParams))

    override fun getParameters(): List<Nothing> = emptyList()
    override fun getDeclarationDescriptor(): Descriptor = DefaultDescriptor
    override fun getMemberScope(): ClassDeclaration = ErrorUtils.ERROR_CLASS
    override fun getSupertypes(): Collection<Nothing> = emptyList()
    override fun isMarkedNullable(): Boolean = false
    override fun toString(): String = message
}
