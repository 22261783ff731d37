package chunk

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/*
 * Stand-in for the slab library's chunk list (served by no registry; written from its user, the
 * roundabout's adapter): a list's item kinds ("chunks"), each a slab ([p8.b_2]) shown in a row.
 */

/** A chunk: which items it shows ([matches]) and the slab it shows each in ([createDelegate]). */
class ChunkDefinition(
    val matches: (Any?) -> Boolean,
    private val factory: (Context) -> p8.b_2<Any?>,
) {
    fun createDelegate(context: Context): p8.b_2<Any?> = factory(context)
}

/** Binds a row's item to its slab, in a scope of the row's own. */
class ChunkBinder(private val delegate: p8.b_2<Any?>) {
    private val scope = p8.a_2(SupervisorJob() + Dispatchers.Main.immediate)

    fun bind(item: Any?) {
        delegate.o(item, scope)
    }
}

/** A row: the slab's layout, bound through [binder]. */
class ChunkViewHolder(val delegate: p8.b_2<Any?>, private val binder: ChunkBinder) :
    RecyclerView.ViewHolder(delegate.n().root.also { it.layoutParams = delegate.layoutParamsFor(it) }) {

    fun bind(item: Any?) = binder.bind(item)
}

/** Tells a list's items apart; kind 0: by equality, for both the item and its contents. */
class ChunkDiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
