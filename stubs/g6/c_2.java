// Stand-in for the suggest SDK's c_2 (the maker's outside code; not served): the local history source's settings (R8 g6.c): its provider (a), count (b), history (f) and callbacks (e)
package g6;


public class c_2 {
    public b2.e_2 a;
    public int b;
    public int c;
    public int g;
    public h6.a_2 f;
    public S5.d_2 e;
}
