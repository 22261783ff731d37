// Stand-in for the suggest SDK's u_2 (the maker's outside code; not served): the history source's settings (R8 S5.u); nothing is read from them
package S5;

public class u_2 {
}
