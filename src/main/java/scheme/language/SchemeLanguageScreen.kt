/*
 * View contract for the chooser. It finds the toolbar and the list in the inflated view, attaches
 * a delegation adapter fed by SchemeLanguageItemAdapterLoader, and on render replaces the
 * adapter's items wholesale. The toolbar and the loader are public so the intent properties can
 * read navigation clicks and item clicks.
 */
package scheme.language

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import ui.adapter.SchemeLanguageItemAdapterLoader
import toolbar.setHomeAsUp
import ui.delegate.DelegationAdapter

class SchemeLanguageScreen(view: View) : SchemeLanguageChooserContract {

    val toolbar: Toolbar by android.support.v4.media.session.a_2.F(view, R.id.toolbar)
    private val schemeLanguageList: RecyclerView by android.support.v4.media.session.a_2.F(view, R.id.scheme_language_list)
    val itemAdapterLoader: SchemeLanguageItemAdapterLoader
    private val adapter: DelegationAdapter

    init {
        val context = view.context
        val inflater = LayoutInflater.from(context)
        itemAdapterLoader = SchemeLanguageItemAdapterLoader(inflater, R.layout.view_scheme_language_item, 1)
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            // requireNotNull fails construction with this message if the divider drawable cannot
            // be loaded.
            setDrawable(requireNotNull(context.getDrawable(R.drawable.divider_scheme_language_item)) {
                "Divider should be not-null"
            })
        }
        schemeLanguageList.addItemDecoration(divider)
        adapter = DelegationAdapter(itemAdapterLoader)
                .also { schemeLanguageList.adapter = it }
        toolbar.setHomeAsUp(true)
    }

    override fun render(state: SchemeLanguageChooserViewState) {
        adapter.items = state.schemeLanguageList
        // Every render is a full refresh, so all rows rebind and an empty state list clears the
        // list.
        adapter.notifyDataSetChanged()
    }
}
