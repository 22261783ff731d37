// R8-merged static of the program (written from its one caller, app/config/ProviderFactory 20, the app graph's
// statusProvider source: made from the context, keeping the application's; no file reads a member of it).
package K2;

import android.content.Context;

public final class v_2 {
    public final Context context;

    private v_2(Context context) {
        this.context = context;
    }

    public static v_2 a(Context context) {
        return new v_2(context.getApplicationContext());
    }
}
