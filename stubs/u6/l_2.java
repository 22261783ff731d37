// Stand-in for the suggest SDK's l_2 (the maker's outside code; not served): text suggest row (R8 u6.l)
package u6;


public class l_2 extends b_2 {
    public l_2(String text, String type, double weight) {
        super(text, type, weight);
    }
}
