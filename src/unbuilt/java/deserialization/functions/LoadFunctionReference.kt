/*
 * A two-argument function object that calls RouteItem.loadFunction on its first argument, passing
 * its second. Through FunctionReference it describes itself as a reference named loadFunction,
 * owned by RouteItem.
 */
package deserialization.functions

import deserialization.members.RouteItem
import metadata.AccountItemLayoutUtils
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class LoadFunctionReference(arity: Int) : FunctionReference(arity), (Any?, Any?) -> Any? {

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RouteItem::class.java)

    override fun getName(): String = "loadFunction"

    /**
     * A JVM-style descriptor string returned as this reference's signature.
     */
    override fun getSignature(): String = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Both casts throw ClassCastException for arguments of other types.
        val owner = p0 as RouteItem
        val proto = p1 as AccountItemLayoutUtils
        return owner.loadFunction(proto)
    }

    companion object {
        @JvmField
        val INSTANCE = LoadFunctionReference(2)
    }

}
