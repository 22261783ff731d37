// Stand-in for the suggest SDK's c_2 (the maker's outside code; not served): the suggest core's pending request (R8 y6.c): d() drops it
package y6;


public class c_2 {
    public boolean pending;

    public void d() {
        pending = false;
    }
}
