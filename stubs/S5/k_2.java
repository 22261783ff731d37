// Stand-in for the suggest SDK's k_2 (the maker's outside code; not served): a source's answer (R8 S5.k): the suggests, or the error
package S5;


import com.yandex.suggest.SuggestsContainer;

public class k_2 {
    public final SuggestsContainer container;
    public final Exception error;

    public k_2(SuggestsContainer container, Exception error) {
        this.container = container;
        this.error = error;
    }

    /** No suggests from the source of the type. */
    public static k_2 a(String type) {
        return new k_2(SuggestsContainer.a(type), null);
    }
}
