// Stand-in for the suggest SDK's b_2 (the maker's outside code; not served): the requests' executor (R8 Q6.b)
package Q6;


import java.util.concurrent.ExecutorService;

public class b_2 {
    public final ExecutorService executor;

    public b_2(ExecutorService executor) {
        this.executor = executor;
    }
}
