// Stand-in for the suggest SDK's d_2 (the maker's outside code; not served): an R8-merged holder of a kind number (R8 i3.d): 12 the popup's vertical theme, 3 and 15 the configuration's extensions
package i3;


public class d_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }
}
