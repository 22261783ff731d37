// Stand-in for the suggest SDK's c_2 (the maker's outside code; not served): the show counter's kind (R8 R5.c)
package R5;

public class c_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}
