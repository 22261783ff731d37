/*
 * Implements SerialDescriptor by forwarding the name, elements and kind to a descriptor built by
 * supplier on first access, so building it is deferred until a member is read. isNullable,
 * isInline and annotations return fixed values instead of being forwarded.
 */
package app.json3

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

// Forwards to a descriptor that is only created on first use.
@OptIn(kotlinx.serialization.SealedSerializationApi::class)
internal class DelegatingSerialDescriptor(supplier: () -> SerialDescriptor) :
    SerialDescriptor {

    /**
     * Kotlin's default lazy is synchronized, so supplier runs at most once even under concurrent
     * first reads.
     */
    private val lazyDelegate = lazy(supplier)

    override val serialName: String get() = delegate.serialName

    val delegate: SerialDescriptor get() = lazyDelegate.value

    /**
     * This is always false, whatever the delegate reports.
     */
    override val isNullable: Boolean get() = false

    override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)

    override val elementsCount: Int get() = delegate.elementsCount

    override fun getElementName(index: Int): String = delegate.getElementName(index)

    override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)

    override val annotations: List<Annotation> get() = emptyList()

    override fun getElementDescriptor(index: Int): SerialDescriptor =
        delegate.getElementDescriptor(index)

    override fun isElementOptional(index: Int): Boolean = delegate.isElementOptional(index)

    override val isInline: Boolean get() = false

    override val kind: SerialKind get() = delegate.kind
}
