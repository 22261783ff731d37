/*
 * Binds a SchemeItem to a list row. It formats the highlighted title, loads the icon from its URL
 * with Glide, and maps the item's activity state onto a check mark and a progress view. Only an
 * idle, preferred row shows the check mark. In the progress, error and success states the mark is
 * removed from layout and the progress view shows loading, failure or completion.
 */
package chooser.scheme

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import ru.yandex.metro.preferences.ui.chooser.scheme.widget.ProgressView
import text.formatting.format
import ui.delegate.DelegateViewHolder

class SchemeViewHolder(view: View) : DelegateViewHolder(view) {

    private val context: Context = view.context

    private val serviceIcon: ImageView by android.support.v4.media.session.a_2.G(this, R.id.serviceIcon)

    private val titleView: TextView by android.support.v4.media.session.a_2.F(view, R.id.title)

    private val checkMark: View by android.support.v4.media.session.a_2.F(view, R.id.checkMark)

    val progressView: ProgressView by android.support.v4.media.session.a_2.F(view, R.id.progressView)

    override fun bind(item: Any?) {
        item as SchemeItem

        titleView.text = format(context, item.title, 2131100537, 12)

        val iconView = serviceIcon
        Glide.with(iconView.context)
            .load(item.iconUrl)
            .into(iconView)

        when (item.state) {
            ActivityEvent.IDLE -> {
                if (item.isPreferred) {
                    checkMark.visibility = View.VISIBLE
                    // The progress view is hidden in both idle branches, so a recycled row never
                    // keeps the progress display from a previous item.
                    progressView.hide()
                } else {
                    // INVISIBLE, unlike GONE, keeps the mark's space reserved, so idle rows keep
                    // the same layout whether or not they are preferred.
                    checkMark.visibility = View.INVISIBLE
                    progressView.hide()
                }
            }
            ActivityEvent.PROGRESS -> {
                // GONE frees the mark's space while the progress view shows the state.
                checkMark.visibility = View.GONE
                progressView.showLoading()
            }
            ActivityEvent.ERROR -> {
                checkMark.visibility = View.GONE
                progressView.showFailed()
            }
            ActivityEvent.SUCCESS -> {
                checkMark.visibility = View.GONE
                progressView.showComplete()
            }
        }
    }
}
