/*
 * Subclass of E0_2 whose behaviour is fixed by the constructor used. With a size limit and an o_2,
 * it uses the parent's c and sizes each entry by its CacheEntry size, passing each old entry's
 * key, bitmap, extras and size to the Callbacks held in o_2's b. With a FlowHolder, the limit is
 * 25, c looks keys up through the holder's flow provider, and n comes from the parent.
 */
package app.cache

import androidx.recyclerview.widget.E0_2
import app.flow3.FlowHolder
import caching.Callbacks
import com.yandex.passport.sloth.command.o_2
import v2.SqlStatement

// Kind 0 reports evicted entries to the callbacks, kind 1 closes evicted statements.
class BitmapLruCache : E0_2 {
    val kind: Int
    val dependency: Any

    constructor(maxSize: Int, dependencies: o_2) : super(maxSize) {
        this.kind = 0
        this.dependency = dependencies
    }

    constructor(flow3Holder: FlowHolder) : super(25) {
        this.kind = 1
        this.dependency = flow3Holder
    }

    override fun c(key: Any?): Any? {
        val store: Any?
        if (this.kind != 0) {
            store = (this.dependency as FlowHolder).flowProvider.lookup(key as String)
        } else {
            store = super.c(key)
        }
        return store
    }

    override fun d(
        evicted: Boolean,
        key: Any?,
        oldValue: Any?,
        newValue: Any?
    ) {
        if (this.kind != 0) {
            val statement = oldValue as SqlStatement
            // The old statement is closed before the parent's d receives it.
            statement.close()
            super.d(evicted, key as String, statement, newValue as SqlStatement?)
        } else {
            val entry = oldValue as CacheEntry
            ((this.dependency as o_2).b as Callbacks)
                .register(
                    key as Key,
                    entry.bitmap,
                    entry.extras,
                    entry.size
                )
        }
    }

    override fun n(key: Any?, value: Any?): Int {
        val size: Int
        if (this.kind != 0) {
            size = super.n(key, value)
        } else {
            // The parent's n is not called here; the value passed to n for kind 0 must be a
            // CacheEntry, or the cast throws.
            size = (value as CacheEntry).size
        }
        return size
    }
}
