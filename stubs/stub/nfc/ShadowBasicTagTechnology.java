// Part of the transit card's stand-in (TransitCard): Robolectric's own shadow of the tag
// technologies' base class only pretends to connect, so that the card would never be reached. This
// one runs the platform's connect, close and isConnected, which go to the tag's service (the card).
package stub.nfc;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

@Implements(className = "android.nfc.tech.BasicTagTechnology", isInAndroidSdk = false)
public class ShadowBasicTagTechnology {
    private static final String BASE = "android.nfc.tech.BasicTagTechnology";

    @RealObject
    private Object real;

    @Implementation
    protected void connect() {
        Shadow.directlyOn(real, BASE, "connect");
    }

    @Implementation
    protected void close() {
        Shadow.directlyOn(real, BASE, "close");
    }

    @Implementation
    protected boolean isConnected() {
        return Shadow.<Boolean>directlyOn(real, BASE, "isConnected");
    }
}
