// Stand-in for the suggest SDK's ResultHandler (the maker's outside code; not served): a request's result handler (0 the first answer, 1 the second)
package provider;


public class ResultHandler extends A6.d_2 {
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }
}
