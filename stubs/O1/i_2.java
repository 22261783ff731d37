// Stand-in for the suggest SDK's i_2 (the maker's outside code; not served): an R8-merged holder of a kind number (R8 O1.i): 22, the configuration's default
package O1;

public class i_2 {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }
}
