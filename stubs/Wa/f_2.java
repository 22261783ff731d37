// Stand-in for the suggest SDK's f_2 (the maker's outside code; not served): an R8-merged holder of a kind number (R8 Wa.f): 26, the local history's suggest limit kind
package Wa;

public class f_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }
}
