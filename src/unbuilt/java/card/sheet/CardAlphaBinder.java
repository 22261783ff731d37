package card.sheet;

import app.android.util.AndroidUtils;
import app.dispatch.FunctionReferenceAdapter;
import app.dispatch4.BasePresenter;
import app.ad.screen.LambdaDispatcher;
import app.intents.ActionMapper;
import shade.SchemeShadeOverlayController;
import app.scheme.ResourcesHolder;

import binding.ItemCreator;

import streams.CombinedSource;
import streams.FilteredSource;
import streams.MappedFlow;
import streams.SchemeTaskSource;

import ui.darkmode.chooser.LambdaAdapter;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Action;

public abstract class CardAlphaBinder extends BasePresenter {
    @Override // app.dispatch4.BasePresenter
    public final void render(ItemCreator binder) {
        // The alpha and position bindings are added only when this resource flag is false;
        // bindCard below runs either way, after them.
        if (!AndroidUtils.getBooleanFromResources(getCardState().resources)) {
            SchemeTaskSource slideOffsets = this.processIntent(new ActionMapper(17));
            // Each slide offset goes through offsetToAlpha; the result is applied by the card
            // view's applyAlpha below.
            MappedFlow alphaObservable = new MappedFlow(slideOffsets, new LambdaAdapter(6, new FunctionReferenceAdapter(1, this, CardAlphaBinder.class, "offsetToAlpha", "offsetToAlpha(Lru/yandex/metro/common/card/CommonCardView$SlideOffset;)F", 0, 17)), 4);
            LambdaAdapter alphaSetter = new LambdaAdapter(7, new FunctionReferenceAdapter(1, this.getCardView(), SchemeShadeOverlayController.class, "applyAlpha", "applyAlpha(F)V", 0, 18));
            // Both subscriptions share this consumer and observer pair.
            q7.d_2 consumer = io.reactivex.internal.functions.Functions.emptyConsumer();
            Action observer = Functions.EMPTY_ACTION;
            binder.add(new CombinedSource(alphaObservable, alphaSetter, consumer, observer));
            // Position updates are filtered before they reach the setter that dispatches back to
            // this presenter.
            FilteredSource positionObservable = new FilteredSource(this.positionTracker, new LambdaAdapter(8, new ActionMapper(18)), 0);
            LambdaAdapter setter = new LambdaAdapter(9, new LambdaDispatcher(16, this));
            binder.add(new CombinedSource(positionObservable, setter, consumer, observer));
        }
        bindCard(binder);
    }

    public abstract void bindCard(ItemCreator binder);

    public abstract ResourcesHolder getCardState();

    public abstract SchemeShadeOverlayController getCardView();

    public CardAlphaBinder(Object target) {
        super(target);
    }
}
