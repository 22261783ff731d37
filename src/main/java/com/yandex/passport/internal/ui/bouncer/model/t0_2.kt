package com.yandex.passport.internal.ui.bouncer.model

/**
 * Written (R8's `bouncer.model.t0_2`, in no file): only the chain of fields that `FeedValueSupplier`'s
 * fall-through reads (`b.a.b.b`); what each link is, no file shows.
 */
internal class t0_2(@JvmField val b: B) {
    class B(@JvmField val a: A)
    class A(@JvmField val b: C)
    class C(@JvmField val b: Any?)
}
