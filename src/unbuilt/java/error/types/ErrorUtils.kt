/*
 * Creates and recognizes error types and scopes. createErrorTypeWithKind builds an ErrorType from
 * a kind and its params. createErrorTypeWithArguments then wraps it in a RemoteCommandService
 * along with a BadgeLayoutSetup built from the type's message with kind 7. isError recognizes such
 * declarations.
 */
package error.types

import declarations.Declaration
import naming.Identifier
import types.KotlinType
import utils.ViewUtils

object ErrorUtils {
    val ERROR_SCOPE = CompletableMapper
    val ERROR_CLASS = ItemCreator(Identifier.of(String.format("<Error class: %s>", "unknown class")))
    val CYCLIC_SUPERTYPES_TYPE = createErrorTypeWithKind(ChooserLocaleLambda.CYCLIC_SUPERTYPES)

    val ERROR_PROPERTY_TYPE_TYPE = createErrorTypeWithKind(ChooserLocaleLambda.ERROR_PROPERTY_TYPE)

    val ERROR_TYPE_CONSTRUCTORS = ViewUtils.setOf(ActivityEvent())

    /**
     * When throwExceptions is set, the result is an AccountsUpdater, which the declared type shows
     * is a BadgeLayoutSetup; otherwise it is a plain BadgeLayoutSetup.
     */
    fun createErrorScope(kind: Int, throwExceptions: Boolean, vararg formatParams: String): BadgeLayoutSetup {
        val e: BadgeLayoutSetup =
            if (throwExceptions) AccountsUpdater(arrayOf(*formatParams), kind)
            else BadgeLayoutSetup(arrayOf(*formatParams), kind)
        return e
    }

    fun createErrorClass(ss: Array<String>, kind: Int): BadgeLayoutSetup {
        return createErrorScope(kind, false, *ss)
    }

    fun createErrorTypeWithKind(kind: ChooserLocaleLambda, vararg formatParams: String) = createErrorTypeWithArguments(
        kind,
        emptyList<Nothing>(),
        createErrorTypeConstructor(kind, *formatParams),
        *formatParams
    )

    fun createErrorTypeConstructor(kind: ChooserLocaleLambda, vararg formatParams: String): ErrorType =
        ErrorType(kind, *formatParams)

    fun createErrorTypeWithArguments(
        kind: ChooserLocaleLambda,
        list: List<*>,
        m: KotlinType,
        vararg formatParams: String
    ): RemoteCommandService {
        // For an ErrorType, m.toString() is its "[Error type: ...]" message.
        return RemoteCommandService(m, createErrorClass(arrayOf(m.toString()), 7), kind, list, false, *formatParams)
    }

    /**
     * A null declaration gives false; ERROR_SCOPE is matched by identity, not by equality.
     */
    fun isError(j: Declaration?) =
        j != null && (j is ItemCreator || j.getContainer() is ItemCreator || j === ERROR_SCOPE)
}
