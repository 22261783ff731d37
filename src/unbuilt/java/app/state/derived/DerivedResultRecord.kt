/*
 * Caches a derived result together with its dependency map and a hash over those dependencies'
 * records. isValid reuses the result when the snapshot's d() and h() match the stored values, and
 * otherwise recomputes the hash through computeHash and compares it with resultHash.
 */
package app.state.derived


class DerivedResultRecord : Y.x_2() {
    companion object {
        /**
         * Identity sentinel; a record still holding it never counts as valid.
         */
        val UNSET = Any()
    }

    var dependencies: u.u_2 = app.swiss.B_2.a
    var result: Any? = UNSET
    var resultHash: Int = 0
    var readId: Int = 0
    var readWriteCount: Int = 0

    /**
     * Copies dependencies, result and resultHash, but not readId or readWriteCount.
     */
    override fun a(value: Y.x_2) {
        val other = value as DerivedResultRecord
        dependencies = other.dependencies
        result = other.result
        resultHash = other.resultHash
    }

    override fun b(): Y.x_2 = DerivedResultRecord()

    fun isValid(derived: O.C_2, snapshot: Y.g_2): Boolean {
        val snapshotChanged = synchronized(Y.n_2.b) {
            readId != snapshot.d() || readWriteCount != snapshot.h()
        }
        val resultIsUnset = result === UNSET
        // The hash is only recomputed when the snapshot has changed since the last check
        val valid = !(resultIsUnset || snapshotChanged && resultHash != computeHash(derived, snapshot))
        // Stored ids advance only when valid, so a failed check recomputes the hash again next
        // time.
        if (valid && snapshotChanged) {
            synchronized(Y.n_2.b) {
                readId = snapshot.d()
                readWriteCount = snapshot.h()
            }
        }
        return valid
    }

    fun computeHash(derived: O.C_2, snapshot: Y.g_2): Int {
        val deps = synchronized(Y.n_2.b) { dependencies }
        if (deps.e == 0) return 7
        val holder = O.d_2.B()
        // Each holder entry gets b() here and a() in finally, even when a read throws.
        for (i in 0 until holder.d) {
            (holder.b[i] as O.o_2).b()
        }
        try {
            var result = 7
            val keys = deps.b
            val values = deps.c
            val metadata = deps.a
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                for (i in 0..lastIndex) {
                    var slot = metadata[i]
                    // Skip groups in which no slot is occupied
                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                        // 8 for groups before lastIndex, 7 for lastIndex: with lastIndex 2, i = 0
                        // gives 8 - (2 ushr 31) = 8, i = 2 gives 8 - (-1 ushr 31) = 7.
                        val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until bitCount) {
                            // A control byte below 0x80 marks an occupied slot
                            if ((slot and 0xFFL) < 0x80L) {
                                val index = (i shl 3) + j
                                val stateObject = keys[index] as Y.v_2
                                // Only entries whose value is 1 enter the hash.
                                if (values[index] == 1) {
                                    val record = if (stateObject is O.C_2) {
                                        val current = Y.n_2.j(stateObject.e, snapshot) as DerivedResultRecord
                                        stateObject.g(current, snapshot, false, stateObject.c as () -> Any?)
                                    } else {
                                        Y.n_2.j(stateObject.b(), snapshot)
                                    }
                                    // Starting from 7, identity hash 5 and a of 2 give
                                    // (7*31+5)*31+2 = 6884.
                                    result = (result * 31 + System.identityHashCode(record)) * 31 + record.a
                                }
                            }
                            slot = slot shr 8
                        }
                        // Only the final group is partial, so the scan ends after it.
                        if (bitCount != 8) break
                    }
                }
            }
            return result
        } finally {
            for (i in 0 until holder.d) {
                (holder.b[i] as O.o_2).a()
            }
        }
    }
}
