/*
 * Serializer that keeps the class passed in, returns it from c, and takes its descriptor from a
 * lazily computed supplier value.
 */
package app.serialization

import com.yandex.passport.internal.ui.sloth.webcard.WebcardSupplier

class PolymorphicSerializer(baseClass: Mb.d_2) : nd.b_2() {
    @JvmField
    val a: Mb.d_2 = baseClass

    // Descriptor is created on first access.
    @JvmField
    val b: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, WebcardSupplier(12, this))

    override fun c(): Mb.d_2 = a

    /**
     * Under PUBLICATION mode, concurrent first calls may each run the supplier, yet every caller
     * gets the single stored value.
     */
    override fun getDescriptor(): ld.g_2 = b.value as ld.g_2

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $a)"
}
