// Stand-in for the suggest SDK's s_2 (the maker's outside code; not served): the client's request parameters (R8 I0.s): its name
package I0;


public class s_2 {
    public final String clientName;

    public s_2(String clientName) {
        this.clientName = clientName;
    }
}
