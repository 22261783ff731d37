/*
 * Hosts the About screen: it inflates fragment_about, wraps the view in an AboutViewHolder, and
 * builds the presenter from the dependency injector's providers.
 */
package app.about

import android.os.Bundle
import android.view.View
import app.dispatch4.PresenterFragment
import app.statusbar.StatusBarController
import rating.RatingPrompter
import ru.yandex.metro.R

class AboutScreen : PresenterFragment<AboutView, AboutPresenter>() {
    override val layoutResId: Int = R.layout.fragment_about
    override fun createPresenter(savedState: Bundle?): AboutPresenter {
        // The two casts below throw ClassCastException at creation unless the objects are a
        // RatingPrompter and a StatusBarController.
        val component = dependencyInjector
        return AboutPresenter(
            component.appComponent.deviceInfoProvider.get(),
            component.self.flowProvider.get(),
            component.appComponent.clipboardHelper.get(),
            component.self.configProvider.get() as RatingPrompter,
            component.self.pendingRegistry.get() as StatusBarController
        )
    }

    /**
     * Every intent property casts the view to AboutViewHolder, so this type must stay.
     */
    override fun extractState(view: View) = AboutViewHolder(view)
}
