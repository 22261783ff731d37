// Stand-in for the suggest SDK's d_2 (the maker's outside code; not served): a source's request callbacks (R8 A6.d); nothing is called on them
package A6;

public class d_2 {
}
