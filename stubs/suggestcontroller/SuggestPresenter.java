// Stand-in for the suggest SDK's SuggestPresenter (the maker's outside code; not served): the presenter of a suggest session: the handler of its events
package suggestcontroller;


import suggesthandler.EventHandler;

public class SuggestPresenter {
    public EventHandler eventHandler;
}
