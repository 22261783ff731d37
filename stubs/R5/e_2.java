// Stand-in for the suggest SDK's e_2 (the maker's outside code; not served): the show counters' types (R8 R5.e): b and c
package R5;


public class e_2 {
    public static final e_2 b = new e_2();
    public static final e_2 c = new e_2();
}
