package unnamed;

import android.content.Context;

/** Stand-in for the maker's old analytics SDK's start-up identifiers provider type (not in the tree): asks for the client's identifiers. */
public interface StartupClientIdentifierProvider {
    void requestIdentifier(Context context, StartupCallback callback);
}
