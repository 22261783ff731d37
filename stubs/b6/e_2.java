// Stand-in for the suggest SDK's e_2 (the maker's outside code; not served): a configuration default (R8 b6.e); nothing is read from it
package b6;

public class e_2 {
}
