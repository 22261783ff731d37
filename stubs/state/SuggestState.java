// Stand-in for the suggest SDK's SuggestState (the maker's outside code; not served): a request's state: the session's (R8 y6.d) with its id, mode and context
package state;


import com.yandex.suggest.UserIdentity;

public class SuggestState extends y6.d_2 {
    public String sessionId = "";
    public boolean nonInteractive;
    public UserIdentity userIdentity;
    public boolean background;
    public boolean prefetchEnabled;
    public Object requestContext;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setNonInteractive(boolean nonInteractive) {
        this.nonInteractive = nonInteractive;
    }
}
