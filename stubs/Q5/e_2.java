// Stand-in for the suggest SDK's e_2 (the maker's outside code; not served): the app's visible state that the trend source reads (R8 Q5.e): b moves it from one state to the other
package Q5;


import android.content.Context;

public class e_2 {
    public static e_2 instance;
    public final String d = "background";
    public final String e = "foreground";
    public String state = d;

    public static synchronized e_2 a(Context context) {
        if (instance == null) {
            instance = new e_2();
        }
        return instance;
    }

    public void b(Context context, String from, String to) {
        if (from.equals(state)) {
            state = to;
        }
    }
}
