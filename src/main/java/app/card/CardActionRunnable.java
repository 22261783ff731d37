/*
 * Performs one of six card actions, chosen by the kind code fixed at construction, through the
 * owning RoutesListViewModel's navigator or its via-points repository. Kinds 3 and 4 and the
 * default branch all post a SearchOptions with no second argument and differ only in search kind.
 * Every value outside 0 to 4 falls into the default branch, which uses FROM.
 */
package app.card;

import io.reactivex.functions.Action;
import app.external.ExternalLinks;
import app.routing.ViaPointsRepository;
import search.model.SearchKind;
import search.model.SearchOptions;

public final class CardActionRunnable implements Action {
    public final int kind;
    public final RoutesListViewModel owner;

    public CardActionRunnable(RoutesListViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Kind 0 opens the tickets link, 1 goes back and then starts the rate-app opener, and 2
        // clears the via points. An unmatched value such as 7 lands in the FROM branch.
        switch(this.kind) {
            case 0: {
                ((ExternalLinks)owner.navigator).openAviaTickets();
                return;
            }
            case 1: {
                RoutesListViewModel viewModel = owner;
                ((ExternalLinks)viewModel.navigator).goBack();
                // subscribe() starts the returned stream after the back navigation has been
                // requested.
                viewModel.rateAppScreenOpener.openWhenReady().subscribe();
                return;
            }
            case 2: {
                ViaPointsRepository repository = owner.viaPointsRepository;
                // Publishing an empty list replaces whatever via points the relay held.
                repository.points.accept(kotlin.collections.CollectionsKt.emptyList());
                return;
            }
            case 3: {
                CardScreen navigator = owner.navigator;
                SearchOptions options = new SearchOptions(SearchKind.TO, null);
                ((ExternalLinks)navigator).postAction(options);
                return;
            }
            case 4: {
                CardScreen navigator = owner.navigator;
                SearchOptions options = new SearchOptions(SearchKind.VIA, null);
                ((ExternalLinks)navigator).postAction(options);
                return;
            }
            default: {
                CardScreen navigator = owner.navigator;
                SearchOptions options = new SearchOptions(SearchKind.FROM, null);
                ((ExternalLinks)navigator).postAction(options);
                return;
            }
        }
    }
}
