// Stand-in for the maker's old promo library (an R8 name; not in the tree): a service of the
// library declares no permission and runs in the library's process.
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

import com.yandex.promolib.IntegrationValidator;

public final class ServiceHandler implements ComponentHandler {
    private final IntegrationValidator validator;

    public ServiceHandler(IntegrationValidator validator) {
        this.validator = validator;
    }

    @Override
    public void handle(Context context, ResolveInfo component) {
        validator.checkPermission(component.serviceInfo.permission, component.serviceInfo.name);
        validator.checkProcessName(component.serviceInfo.processName, component.serviceInfo.name);
    }
}
