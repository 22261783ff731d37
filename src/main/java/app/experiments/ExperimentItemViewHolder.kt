/*
 * Holds one experiment row's views and fills them from an ExperimentInfoViewState.
 */
package app.experiments

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import ru.yandex.metro.R
import ui.delegate.DelegateViewHolder

class ExperimentItemViewHolder(itemView: View) : DelegateViewHolder(itemView) {

    private val nameTextView: TextView = itemView.requireViewById(R.id.nameText)
    val valueEditText: EditText = itemView.requireViewById(R.id.valueEditText)
    val resetButton: Button = itemView.requireViewById(R.id.resetButton)

    fun bindItem(item: ExperimentInfoViewState) {
        nameTextView.text = item.name
        // With no default, the hint shows the literal text "null"; a null current value leaves the
        // field empty.
        valueEditText.setHint(item.defaultValue ?: "null")
        valueEditText.setText(item.currentValue)
    }

    override fun bind(item: Any) =
        bindItem(item as ExperimentInfoViewState)

}
