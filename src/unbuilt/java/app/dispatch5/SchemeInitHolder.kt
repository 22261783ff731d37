package app.dispatch5

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.backservice.BackService

/**
 * Binds the scheme list view. Each render swaps the adapter items and dispatches a diff against
 * the previous list.
 */
class SchemeInitHolder(
    containerView: View,
    val backService: BackService
) : ChooserRenderLambda {

    private val schemeList: RecyclerView by
        android.support.v4.media.session.a_2.F(containerView, R.id.scheme_list)
    val toolbar: Toolbar by
        android.support.v4.media.session.a_2.F(containerView, R.id.toolbar)

    val adapter: SchemeInitAdapter

    init {
        val inflater = LayoutInflater.from(containerView.context)
        adapter = SchemeInitAdapter(inflater, 0)
        schemeList.adapter = adapter
    }

    override fun render(viewState: Any) {
        // Any state other than SchemeInitViewState throws here.
        viewState as SchemeInitViewState

        adapter.apply {
            val oldList = items as List<*>
            val newList = viewState.schemeList
            // Items are swapped before dispatch, so rebinds triggered by the diff read the new
            // list.
            items = newList
            DiffUtil.calculateDiff(
                SchemeDiffCallback(oldList, newList, 0)
            ).dispatchUpdatesTo(this)
        }
    }
}
