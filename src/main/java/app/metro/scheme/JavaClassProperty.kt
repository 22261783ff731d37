/*
 * Yields the receiver's runtime Java class as a property named "javaClass"; a null receiver throws
 * NullPointerException.
 */
package app.metro.scheme

import kotlin.jvm.internal.PropertyReference1Impl

object JavaClassProperty: PropertyReference1Impl(Class.forName("kotlin.jvm.JvmClassMappingKt"), "javaClass",
    "getJavaClass(Ljava/lang/Object;)Ljava/lang/Class;", 1){
    override fun get(receiver: Any?): Any? {
        return receiver!!::class.java
    }
}
