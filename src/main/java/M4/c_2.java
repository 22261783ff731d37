package M4;

import org.json.JSONException;
import org.json.JSONObject;

/** R8's merged statics; the one here puts a value into a JSON object. */
public final class c_2 {
    private c_2() {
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
