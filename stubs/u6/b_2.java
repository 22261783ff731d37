// Stand-in for the suggest SDK's b_2 (the maker's outside code; not served): suggest row (R8 u6.b): its text (a) and source type (d); picked, it is the text suggest event that the handler gets
package u6;


import java.util.HashMap;

import suggestevent.SuggestEvent;

public class b_2 extends SuggestEvent {
    public final String a;
    public final String d;
    public final double weight;

    public b_2(String text, String type, double weight) {
        super(type, text, type, new HashMap<String, String>());
        this.a = text;
        this.d = type;
        this.weight = weight;
    }
}
