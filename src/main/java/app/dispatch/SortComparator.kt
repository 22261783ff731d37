package app.dispatch

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.yandex.passport.internal.PassportAccount
import java.util.Comparator
import java.util.Objects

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
            // Kinds 0 and 1 (Compose's semantics order: by the layout nodes, then by id) and 7 (the
            // layout SDK's values by key) are the libraries' own comparators that R8 merged here;
            // nothing in the program makes them, and they stand in SortComparatorMerged.kt, out of
            // the build. Nothing makes 5 either (the sign-in library's accounts by their number of
            // entries; R8's account `internal.l_2` read as PassportAccount, its `c` the uid: a guess).
            2 -> {
                val first = o // R8's Kc.x_2, read only through the selector
                val selector = delegate as (Any?) -> Any?
                val firstKey = selector(first).toString()
                val second = o1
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
                (delegate as Comparator<Any?>).compare(key, key1)
            }
            6 -> {
                val materialButton = o as MaterialButton
                val materialButton1 = o1 as MaterialButton
                // Orders unchecked before checked, then unpressed before pressed, then by position in the group.
                var compareTo = materialButton.isChecked.compareTo(materialButton1.isChecked)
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
            5 -> {
                // Orders by the size of each uid's list, largest first; a uid missing from the map
                // counts as 0. If o has 3 items and o1 has 1, compareValues(1, 3) is negative, so
                // o sorts first.
                val uid = (o1 as PassportAccount).uid
                val sizes = delegate as Map<*, *>
                val list = sizes[uid] as List<*>?
                val size = list?.size ?: 0
                val list1 = sizes[(o as PassportAccount).uid] as List<*>?
                compareValues(size, list1?.size ?: 0)
            }
            else -> throw IllegalArgumentException("No comparator kind $kind")
        }
}
