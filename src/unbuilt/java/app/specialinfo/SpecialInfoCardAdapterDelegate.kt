package app.specialinfo

import android.view.View
import app.bundle.withArg
import app.dispatch4.StatefulScreen
import app.factory.SpecialSchemeInfo
import ru.yandex.metro.R

public class SpecialInfoCardAdapterDelegate() :
    StatefulScreen<
        SpecialInfoCardViewState,
        SpecialInfoCardView,
        SpecialInfoCardPresenter
    >() {

    // Read from this screen's arguments, so the screen must be created with a SpecialSchemeInfo
    // argument.
    private val specialSchemeInfo: SpecialSchemeInfo by withArg()

    override val layoutResId: Int? = R.layout.screen_special_info_card

    override fun extractState(view: View): SpecialInfoCardView =
        SpecialInfoCardViewHolder(view)

    // restoredState is null on first creation; the presenter then builds its own default state.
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
