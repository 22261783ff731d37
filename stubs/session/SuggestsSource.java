// Stand-in for the suggest SDK's SuggestsSource (the maker's outside code; not served): a session's suggests source: the answer to a text, at most limit rows
package session;


import com.yandex.suggest.SuggestsContainer;

import S5.h_2;
import S5.k_2;

public class SuggestsSource {
    public final h_2 source;
    public int limit = 10;

    public SuggestsSource(h_2 source) {
        this.source = source;
    }

    public SuggestsContainer getSuggests(int cursorPosition, String text) throws InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        k_2 answer = source.e(limit, text);
        return answer.container != null ? answer.container : SuggestsContainer.a(source.getType());
    }
}
