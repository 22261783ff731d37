package u6;

/**
 * Stand-in for the suggest SDK's suggest row (R8 name u6.b): its type ({@code d}), which the popup's
 * icon provider reads ("Searchlibtrend", "Searchlibpersonaltrend", ...).
 */
public class b_2 {
    public final String d;

    public b_2(String type) {
        this.d = type;
    }
}
