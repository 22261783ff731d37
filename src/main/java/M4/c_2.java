package M4;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * R8's merged statics; the one here puts a value into a JSON object. R8 merged Compose's
 * cross-axis alignment base here too: app.ui.compose.RowColumnParentData holds one, a column's
 * (CommandEntry) or a row's (WebAuthnIntentHolder).
 */
public class c_2 {
    protected c_2() {
    }

    /** Puts [value] under [name]; a value that JSON cannot hold (a non-finite number) fails unchecked. */
    public static void o(JSONObject json, String name, Object value) {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
