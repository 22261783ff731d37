// Stand-in for the suggest SDK's c_2 (the maker's outside code; not served): a request interceptor of a kind (R8 W5.c)
package W5;


public class c_2 implements a_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}
