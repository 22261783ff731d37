// Stand-in for the suggest SDK's AppIconProvider (the maker's outside code; not served): application rows' icons from the package manager
package iconproviders;


import android.content.pm.PackageManager;

import icon.IconProvider;

public class AppIconProvider implements IconProvider {
    public final PackageManager packageManager;

    public AppIconProvider(PackageManager packageManager) {
        this.packageManager = packageManager;
    }
}
