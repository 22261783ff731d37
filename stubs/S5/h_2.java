// Stand-in for the suggest SDK's h_2 (the maker's outside code; not served): suggests source (R8 S5.h): e answers a query with at most the limit of suggests
package S5;


import u6.e_2;
import u6.f_2;

public interface h_2 {
    k_2 e(int suggestsLimit, String query);

    void d(f_2 listener);

    void b(e_2 callback);

    String getType();

    /** Closes the source. */
    void a();
}
