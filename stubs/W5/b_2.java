// Stand-in for the suggest SDK's b_2 (the maker's outside code; not served): interceptors run in order (R8 W5.b)
package W5;


import java.util.List;

public class b_2 implements a_2 {
    public final List<a_2> interceptors;

    public b_2(List<a_2> interceptors) {
        this.interceptors = interceptors;
    }
}
