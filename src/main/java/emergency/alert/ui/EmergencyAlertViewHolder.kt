/*
 * Renders an emergency alert state onto a view: the absent state hides the whole view (GONE, 8),
 * while a visible state shows it (VISIBLE, 0) and chooses between the expanded group, with title
 * and description, and the collapsed line showing the summary.
 */
package emergency.alert.ui

import android.support.v4.media.session.a_2
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group

internal class EmergencyAlertViewHolder(
  val view: View
) : EmergencyAlertView {

  private val expandedView: Group by a_2.F(view, R.id.expandedGroup)
  private val titleView: TextView by a_2.F(view, R.id.title)
  private val description: TextView by a_2.F(view, R.id.description)
  private val collapsedView: TextView by a_2.F(view, R.id.collapsedTitle)

  override fun render(o: EmergencyAlertState) {
    when (o) {
      is AbsentState -> view.setVisibility(8)
      is VisibleState -> {
        view.setVisibility(0)
        // Each branch sets both the expanded group and the collapsed title, so only one is visible
        // and switching modes leaves no stale view showing.
        when (o.visibility) {
          ContentVisibility.EXPANDED -> {
            val content = o.content
            expandedView.setVisibility(0)
            collapsedView.setVisibility(8)
            titleView.setText(content.title)
            // A null description shows as empty text.
            description.setText(content.description)
          }
          ContentVisibility.COLLAPSED -> {
            val content = o.content
            expandedView.setVisibility(8)
            collapsedView.setVisibility(0)
            collapsedView.setText(content.summary)
          }
        }
      }
    }
  }
}
