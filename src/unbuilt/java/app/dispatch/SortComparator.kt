package app.dispatch

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import java.util.Comparator
import java.util.Objects
import sa.ec_2

/**
 * kind selects the ordering rule, and delegate must have the type that rule casts it to.
 */
class SortComparator(
    val kind: Int,
    val delegate: Any?,
) : Comparator<Any?> {
    constructor(comparator: Comparator<*>) : this(0, comparator)

    override fun compare(o: Any?, o1: Any?): Int =
        when (kind) {
            0 -> {
                // Ties are broken by comparing the c fields with z0.D_2.L.
                var compare = (delegate as Comparator<Any?>).compare(o, o1)
                if (compare == 0) {
                    val node = (o as F0.o_2).c
                    val node1 = (o1 as F0.o_2).c
                    compare = z0.D_2.L.compare(node, node1)
                }
                compare
            }
            1 -> {
                val compare = (delegate as SortComparator).compare(o, o1)
                // Ties are broken by g in ascending order.
                if (compare == 0) compareValues((o as F0.o_2).g, (o1 as F0.o_2).g) else compare
            }
            2 -> {
                val first = o as Kc.x_2
                val selector = delegate as (Any?) -> Any?
                val firstKey = selector(first).toString()
                val second = o1 as Kc.x_2
                compareValues(firstKey, selector(second).toString())
            }
            3 -> {
                val thread = o as Thread
                val thread1 = o1 as Thread
                if (thread === thread1) {
                    0
                } else {
                    // The delegate thread always sorts last.
                    val owner = delegate as Thread
                    when {
                        thread === owner -> 1
                        thread1 === owner -> -1
                        else -> thread1.name.compareTo(thread.name)
                    }
                }
            }
            4 -> {
                val entry = o as Map.Entry<*, *>
                val entry1 = o1 as Map.Entry<*, *>
                // A null entry throws NullPointerException before any key is compared.
                Objects.requireNonNull(entry)
                Objects.requireNonNull(entry1)
                val key = entry.key
                val key1 = entry1.key
                (delegate as N5.x_2<Any?>).compare(key, key1)
            }
            5 -> {
                // Orders by the size of each uid's list, largest first; a uid missing from the map
                // counts as 0. If o has 3 items and o1 has 1, compareValues(1, 3) is negative, so
                // o sorts first.
                val uid = (o1 as com.yandex.passport.internal.l_2).c
                val sizes = delegate as Map<*, *>
                val list = sizes[uid] as List<*>?
                val size = list?.size ?: 0
                val list1 = sizes[(o as com.yandex.passport.internal.l_2).c] as List<*>?
                compareValues(size, list1?.size ?: 0)
            }
            6 -> {
                val materialButton = o as MaterialButton
                val materialButton1 = o1 as MaterialButton
                // Orders by o, then unpressed before pressed, then by position in the group.
                var compareTo = materialButton.o.compareTo(materialButton1.o)
                if (compareTo == 0) {
                    compareTo = materialButton.isPressed.compareTo(materialButton1.isPressed)
                    if (compareTo == 0) {
                        val materialButtonToggleGroup = delegate as MaterialButtonToggleGroup
                        compareTo =
                            materialButtonToggleGroup
                                .indexOfChild(materialButton)
                                .compareTo(materialButtonToggleGroup.indexOfChild(materialButton1))
                    }
                }
                compareTo
            }
            else -> {
                val first = (o as ec_2).b
                val key = delegate as ga.h_2
                // compareValues puts a null value before any number.
                compareValues(first.a(key) as Double?, (o1 as ec_2).b.a(key) as Double?)
            }
        }
}
