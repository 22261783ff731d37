// Stand-in for the suggest SDK's SearchController (the maker's outside code; not served): the controller of a suggest session: its core (a) and presenter; a() ends the session
package suggestcontroller;


import y6.b_2;

public class SearchController {
    public final b_2 a;
    public final SuggestPresenter suggestPresenter = new SuggestPresenter();

    public SearchController(b_2 core) {
        this.a = core;
        core.presenter = suggestPresenter;
    }

    public void a() {
        a.d.d();
        a.query = null;
    }
}
