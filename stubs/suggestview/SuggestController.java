// Stand-in for the suggest SDK's SuggestController (the maker's outside code; not served): the suggest view's controller: its session over the manager
package suggestview;


import manager.SuggestManager;
import suggestcontroller.SearchController;

public class SuggestController extends SearchController {
    public final SuggestManager suggestManager;

    public SuggestController(SuggestManager suggestManager) {
        super(suggestManager);
        this.suggestManager = suggestManager;
    }
}
