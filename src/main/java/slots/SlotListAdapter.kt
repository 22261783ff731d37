package slots

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** One row of the variables list, its name, the slot it is in, its kind and value (FunctionRefDispatcher 10 reads it). */
data class SlotItem(val name: String, val slot: String, val type: String, val value: String)

/** Lists the layout's variables, one text row each (FunctionRefDispatcher 10 submits to [differ]). */
class SlotListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<SlotItem>() {
        override fun areItemsTheSame(oldItem: SlotItem, newItem: SlotItem) = oldItem.name == newItem.name && oldItem.slot == newItem.slot

        override fun areContentsTheSame(oldItem: SlotItem, newItem: SlotItem) = oldItem == newItem
    })

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        (holder.itemView as TextView).text = "${item.slot}.${item.name} (${item.type}) = ${item.value}"
    }
}
