/*
 * Base presenter that, while a boolean card resource is false, ties card slide offsets to the card
 * view's alpha and feeds a filtered intent stream to a dispatcher bound to this presenter, then
 * hands the scope to the subclass. Both subscriptions are added to the bind scope, so they end
 * with it. Their error and completion handlers do nothing.
 */
package card.sheet;

import app.android.util.AndroidUtils;
import app.binding.BindScope;
import app.dispatch.FunctionReferenceAdapter;
import app.dispatch4.BasePresenter;
import app.ad.screen.LambdaDispatcher;
import app.intents.ActionMapper;
import shade.SchemeShadeOverlayController;
import app.scheme.ResourcesHolder;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

import ui.darkmode.chooser.LambdaAdapter;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Action;

public abstract class CardAlphaBinder extends BasePresenter {
    @Override // app.dispatch4.BasePresenter
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void bind(BindScope binder) {
        // When the resource reads true, both subscriptions are skipped, but bindCard below still
        // runs.
        if (!AndroidUtils.getBooleanFromResources(getCardState().getResources())) {
            Observable<Object> slideOffsets = intent((Function1) new ActionMapper(17));
            // Each offset is mapped through offsetToAlpha to a float, and the card view's
            // applyAlpha receives that float.
            Observable<Object> alphaObservable = slideOffsets.map(new LambdaAdapter(6, new FunctionReferenceAdapter(1, this, CardAlphaBinder.class, "offsetToAlpha", "offsetToAlpha(Lru/yandex/metro/common/card/CommonCardView$SlideOffset;)F", 0, 17)));
            LambdaAdapter alphaSetter = new LambdaAdapter(7, new FunctionReferenceAdapter(1, this.getCardView(), SchemeShadeOverlayController.class, "applyAlpha", "applyAlpha(F)V", 0, 18));
            // The empty consumer takes errors, so a failing stream simply stops instead of raising
            // RxJava's missing-handler error.
            Consumer consumer = io.reactivex.internal.functions.Functions.emptyConsumer();
            Action observer = Functions.EMPTY_ACTION;
            binder.add(alphaObservable.subscribe(alphaSetter, consumer, observer));
            // The view's detach events are filtered before they reach the setter that dispatches
            // back to this presenter.
            Observable<Object> positionObservable = getIntents().filter(new LambdaAdapter(8, new ActionMapper(18)));
            LambdaAdapter setter = new LambdaAdapter(9, new LambdaDispatcher(16, this));
            binder.add(positionObservable.subscribe(setter, consumer, observer));
        }
        bindCard(binder);
    }

    /**
     * Called on every bind, after the alpha wiring, for the subclass's own subscriptions.
     */
    public abstract void bindCard(BindScope binder);

    public abstract ResourcesHolder getCardState();

    public abstract SchemeShadeOverlayController getCardView();

    public CardAlphaBinder(Object target) {
        super(target);
    }
}
