// Stand-in for the suggest SDK's DataHolder (the maker's outside code; not served): a holder of a context and the image loader (kind 24)
package holders;


import android.content.Context;

public class DataHolder {
    public final Context context;
    public final int kind;
    public final Object value;

    public DataHolder(Context context, int kind, Object value) {
        this.context = context;
        this.kind = kind;
        this.value = value;
    }
}
