// Stand-in for the suggest SDK's a_2 (the maker's outside code; not served): the suggests' policy (R8 Z5.a): b the default
package Z5;


public class a_2 {
    public static final a_2 b = new a_2();
}
