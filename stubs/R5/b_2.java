// Stand-in for the suggest SDK's b_2 (the maker's outside code; not served): the show counter (R8 R5.b) of a kind
package R5;


public class b_2 {
    public final c_2 kind;

    public b_2(c_2 kind) {
        this.kind = kind;
    }
}
