// Stand-in for the suggest SDK's a_2 (the maker's outside code; not served): the SDK's log (R8 Y1.a): q writes a formatted debug line
package Y1;


public final class a_2 {
    private a_2() {
    }

    public static void q(String tag, String format, Object... args) {
        android.util.Log.d(tag, String.format(format, args));
    }
}
