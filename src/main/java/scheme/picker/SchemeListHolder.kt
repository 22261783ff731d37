/*
 * Wraps the scheme list view and creates an adapter that is attached to its RecyclerView as soon
 * as the holder is built.
 */
package scheme.picker

import android.support.v4.media.session.F
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.R.id
import app.schemelist.SchemeAdapter

class SchemeListHolder(val view: View) {
	val schemeList by view.F<RecyclerView>(id.scheme_list)
	val adapter = SchemeAdapter(
		LayoutInflater.from(view.context),
		2
	).also(schemeList::setAdapter)
}
