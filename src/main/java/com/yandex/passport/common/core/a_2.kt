package com.yandex.passport.common.core

/**
 * R8-merged class chosen by [kind]. Kind 29 is a module instance of the app component: its
 * scheduler and command providers take it; kind 23 is Glide's factory of a route item's address.
 */
class a_2(@JvmField val kind: Int) : com.bumptech.glide.load.model.ModelLoaderFactory<parcel.RouteItem, android.net.Uri> {
    /** Kind 23: a route item's image as its address (`AppGlideModule`'s route item loaders). */
    override fun build(multiFactory: com.bumptech.glide.load.model.MultiModelLoaderFactory): com.bumptech.glide.load.model.ModelLoader<parcel.RouteItem, android.net.Uri> =
        ru.yandex.metro.utils.android.glide.RouteItemUriLoader()

    override fun teardown() = Unit
}
