/*
 * Screen that inflates the special-info card layout, wraps the view in a SpecialInfoCardViewHolder
 * and builds the presenter from the stored scheme info, a flow provider and the accessibility
 * state.
 */
package app.specialinfo

import android.view.View
import app.dispatch4.StatefulScreen
import app.factory.SpecialSchemeInfo
import app.norvibex.bundleProperty
import ru.yandex.metro.R

public class SpecialInfoCardAdapterDelegate() :
    StatefulScreen<
        SpecialInfoCardViewState,
        SpecialInfoCardView,
        SpecialInfoCardPresenter
    >() {

    // Kept in this screen's arguments, so it must be set before the presenter is created.
    var specialSchemeInfo: SpecialSchemeInfo by bundleProperty()

    override val layoutResId: Int? = R.layout.screen_special_info_card

    // The intent references cast the view back to SpecialInfoCardViewHolder, so this must keep
    // returning that type.
    override fun extractState(view: View): SpecialInfoCardView =
        SpecialInfoCardViewHolder(view)

    // When restoredState is null, the presenter derives its first state from accessibility
    // settings.
    override fun createPresenter(restoredState: SpecialInfoCardViewState?): SpecialInfoCardPresenter {
        val component = dependencyInjector
        return SpecialInfoCardPresenter(
            specialSchemeInfo,
            component.self.flowProvider.get(),
            component.appComponent.accessibilityManagerProvider.get(),
            restoredState
        )
    }
}
