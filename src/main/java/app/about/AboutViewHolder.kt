package app.about

import android.content.Context
import android.content.res.Resources
import android.support.v4.media.session.a_2
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import ru.yandex.metro.R
import java.text.DateFormat

class AboutViewHolder(view: View) : AboutView {
    val versionName: TextView by a_2.F(view, R.id.versionName)
    val buildName: TextView by a_2.F(view, R.id.buildNumber)
    val copyright: TextView by a_2.F(view, R.id.copyright)
    val answersOnQuestions: View by a_2.F(view, R.id.answersOnQuestions)
    val license: View by a_2.F(view, R.id.license)
    val privacyPolicy: View by a_2.F(view, R.id.privacyPolicyItem)
    val metroIcon: ImageView by a_2.F(view, R.id.metroIcon)
    val toolbar: Toolbar by a_2.F(view, R.id.toolbar)
    val resources: Resources = view.resources
    val context: Context = view.context

    override fun bind(viewState: AboutViewState) {
        // The year is read in the DateTime's own zone.
        val buildYear = viewState.appBuildTime.year().get()
        // The long date style follows the default locale. The millis go in as a Number, so the
        // date is shown in the default time zone, which can differ from the zone the year above
        // was read in.
        val buildTime = DateFormat.getDateInstance(DateFormat.LONG).format(viewState.appBuildTime.millis)
        val versionName = resources.getString(R.string.about_version_name, viewState.appVersionName, buildTime)
        val buildNumber = resources.getString(R.string.about_build_number, viewState.appBuildNumber)
        this.versionName.text = versionName
        copyright.text = resources.getString(R.string.about_copyright, buildYear)
        buildName.text = buildNumber + " release"
        buildName.visibility = View.GONE
        // The flag is checked on every bind, so each bind while it stays true shows another toast,
        // until the timer clears it.
        if (viewState.showClipboardMessage) Toast.makeText(context, "Info in clipboard", Toast.LENGTH_LONG).show()
    }
}
