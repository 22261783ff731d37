package com.yandex.passport.internal.ui.bouncer.model

/**
 * Only the chain of fields that `FeedValueSupplier`'s fall-through reads (`b.a.b.b`); what each link
 * is, no file shows (R8's `bouncer.model.t0_2`).
 */
internal class t0_2(@JvmField val b: B) {
    class B(@JvmField val a: A)
    class A(@JvmField val b: C)
    class C(@JvmField val b: Any?)
}
