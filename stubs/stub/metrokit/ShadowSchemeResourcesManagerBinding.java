// Stand-in for the maker's native scheme library: the scheme's images. The stand-in scheme's only
// images are its services' icons (SchemeData names one a service): each is a plain grey square.
package stub.metrokit;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.yandex.metrokit.ImageData;
import com.yandex.metrokit.ImageFormat;
import com.yandex.metrokit.scheme.resources.SchemeImageResource;
import com.yandex.metrokit.scheme.resources.internal.SchemeResourcesManagerBinding;

import java.io.ByteArrayOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = SchemeResourcesManagerBinding.class, callNativeMethodsByDefault = true)
public class ShadowSchemeResourcesManagerBinding {
    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected ImageData getImage(SchemeImageResource resource) {
        if (!resource.getId().startsWith("service/")) {
            return null;
        }
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.GRAY);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 100, png);
        return new ImageData(ImageFormat.PNG, png.toByteArray());
    }
}
