// The library callbacks (Google Play services' connection and task callbacks, the Firebase instance
// id, Kotlin metadata readers) that R8 merged into app.scheme2.MultiHandler (MultiHandler.kt), with
// the constructors that made their delegates. Nothing in the program calls them and their
// libraries are not here, so they stay out of the build (README, "Files out of the build").
package app.scheme2

import android.os.Bundle
import android.os.Parcel
import com.google.firebase.iid.FirebaseInstanceId
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.Stack
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Each callback casts delegate to its own expected type, so delegate must match the callback used
 * or a ClassCastException follows.
 */
class MultiHandlerMerged : mc.k, q5.U_2, V5.d_2, q5.p_2 {
    var delegate:Any? = null

    constructor(delegate:Any?) {
        this.delegate = delegate
    }

    // The kind code selects which delegate is created.
    constructor(kind:Int) {
        when (kind) {
            11-> this.delegate = Stack<Any>()
            13-> this.delegate = LinkedHashSet<Any>()
            15-> this.delegate = ConcurrentHashMap<Any, Any>()
            else-> {
                val shared = vd.c_2.i
                val unit = TimeUnit.MINUTES
                this.delegate = S1.f_2(shared, unit)
            }
        }
    }

    constructor()

    /**
     * "data" and "filePartClassNames" map to nc.c_2 with 0, "strings" to 1, and any other name to
     * null.
     */
    override fun D(name: tc.e_2): mc.l_2? {
    val key = name.b()
    if ("data" != key && "filePartClassNames" != key) {
        return if ("strings" == key) {
            nc.c_2(this, 1)
        } else null
    }
    return nc.c_2(this, 0)
}
    /**
     * Stores the result under the owner's lock q, then calls k; the lock is released even if k
     * throws.
     */
    override fun a(result: o5.b_2) {val owner = this.delegate as q5.s_2
    val lock = owner.q
    val lockToRelease = owner.q
    lock.lock()
    try {
        owner.o = result
        q5.s_2.k(owner)
    } finally {
        lockToRelease.unlock()
    }
}
    /**
     * The parcel holds the interface token, then a presence flag: 0 for a null delegate, or 1
     * followed by the request.
     */
    override fun accept(client: Any?,taskSource: Any?) {
    val gmsClient = client as t5.i_2
    val completion = taskSource as V5.j_2
    val service = gmsClient.t() as t5.f_2
    val parcel = Parcel.obtain()
    parcel.writeInterfaceToken(service.g)
    K5.a_2.a
    val request = this.delegate as r5.l_2?
    if (request == null) {
        parcel.writeInt(0)
    } else {
        parcel.writeInt(1)
        request.writeToParcel(parcel,0)
    }
    try {
        // Flag 1 is Binder's FLAG_ONEWAY, so no reply parcel is passed. The parcel is recycled
        // even when transact throws.
        service.f.transact(1, parcel, null, 1)
    } finally {
        parcel.recycle()
    }
    // Completion is signalled only after transact returns normally.
    completion.b(null)
}
    /**
     * Alternates on owner.p. When p is false, it sets p and notifies h.onConnectionSuspended. The
     * next call clears p and calls j instead.
     */
    override fun c(cause: Int) {val owner = this.delegate as q5.s_2
    val lock = owner.q
    val lockToRelease = owner.q
    lock.lock()
    try {
        if (owner.p) {
            owner.p = false
            q5.s_2.j(owner, cause)
        } else {
            owner.p = true
            owner.h.onConnectionSuspended(cause)
        }
    } finally {
        lockToRelease.unlock()
    }
}
    /**
     * Same locking as a, but always stores o5.b_2.f.
     */
    override fun d(bundle: Bundle?) {val owner = this.delegate as q5.s_2
    val lock = owner.q
    val lockToRelease = owner.q
    lock.lock()
    try {
        owner.o = o5.b_2.f
        q5.s_2.k(owner)
    } finally {
        lockToRelease.unlock()
    }
}
    override fun n() {}

    override fun o(classId: tc.b_2?,name: tc.e_2?): mc.k? = null
    override fun onComplete(task: V5.i_2?) {
        FirebaseInstanceId.j
        // Releases one count per completed task.
        val latch = this.delegate as CountDownLatch
        latch.countDown()
    }
    override fun p(name: tc.e_2?,classId: tc.b_2?,entryName: tc.e_2?) {}
    override fun r(name: tc.e_2?,classLiteral: yc.f_2?) {}
    override fun t(
        name: tc.e_2,
        value: Any?,
    ) {val key = name.b()
    // "version" is kept only when the value is an IntArray. "multifileClassName" becomes null if
    // the value is not a String. Other keys are ignored.
    val equals = "version" == key
    val header = this.delegate as nc.d_2
    if (equals) {
        if (value is IntArray) {
            val versions = value
            header.a = versions
        }
    } else if ("multifileClassName" == key) {
        header.b = value as? String
    }
}

    // Pushes a segment onto the stack, merging shorter segments so the rope stays balanced by depth.
    fun pushSegment(segment: uc.d_2) {
        // When p() is true the segment is a leaf and goes on the stack directly or merged;
        // otherwise it must be a uc.x_2.
        if (segment.p()) {
            val size = segment.size()
            val minLengths = uc.x_2.i
            val index = Arrays.binarySearch(minLengths, size)
            // binarySearch returns -(insertion point) - 1 when the value is absent. For lengths
            // [1, 2, 3, 5] and size 4 it returns -4, so depth is 2. depth + 1 must stay inside the
            // table.
            val depth = if (index < 0) -(index + 1) - 1 else index
            val threshold = minLengths[depth + 1]
            val stack = this.delegate as Stack<uc.d_2>
            // Merging happens only when the top is shorter than the length just above this
            // segment's depth.
            if (!stack.isEmpty() && stack.peek().size() < threshold) {
                val lowerThreshold = minLengths[depth]
                var left = stack.pop()
                // Older entries go on the left when concatenating, so byte order is preserved.
                while (!stack.isEmpty() && stack.peek().size() < lowerThreshold) {
                    val popped = stack.pop()
                    left = uc.x_2(popped, left)
                }
                var rope = uc.x_2(left, segment)
                // The threshold is recomputed from the rope's current length on every pass,
                // because the rope grows as it absorbs entries.
                while (!stack.isEmpty() && stack.peek().size() < run {
                        val lengths = uc.x_2.i
                        var ropeIndex = Arrays.binarySearch(lengths, rope.c)
                        if (ropeIndex < 0) {
                            ropeIndex = -(ropeIndex + 1) - 1
                        }
                        lengths[ropeIndex + 1]
                    }) {
                    val popped = stack.pop()
                    rope = uc.x_2(popped, rope)
                }
                stack.push(rope)
                return
            }
            stack.push(segment)
            return
        }
        if (segment is uc.x_2) {
            // Left half first, so the pushed order matches byte order.
            this.pushSegment(segment.d)
            this.pushSegment(segment.e)
            return
        }
        throw IllegalArgumentException(
            "Has a new type of ByteString been created? Found " + segment.javaClass
                .toString(),
        )
    }
}
