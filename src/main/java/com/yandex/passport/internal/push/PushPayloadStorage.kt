package com.yandex.passport.internal.push

import android.os.Bundle

/**
 * The silent pushes kept until the host asks for them (the saved push methods), in memory: the last
 * one saved is the one read.
 */
internal class PushPayloadStorage {
    private val savedPayloads = ArrayList<Bundle>()

    fun save(bundle: Bundle) {
        savedPayloads.add(bundle)
    }

    fun load(): Bundle? = savedPayloads.lastOrNull()

    fun getBundle(): Bundle? = load()

    fun getSavedPayloads(): MutableList<Bundle> = savedPayloads
}
