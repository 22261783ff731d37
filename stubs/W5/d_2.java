// Stand-in for the suggest SDK's d_2 (the maker's outside code; not served): the client parameters' interceptor (R8 W5.d)
package W5;


import I0.s_2;

public class d_2 implements a_2 {
    public final s_2 parameters;

    public d_2(s_2 parameters) {
        this.parameters = parameters;
    }
}
