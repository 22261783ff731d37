/*
 * Reads the activity and the required SlothParams from a Bundle, so they can be handed out as the
 * Sloth screen's arguments.
 */
package com.yandex.passport.internal.ui.sloth;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.yandex.passport.sloth.data.SlothParams;

public final class SlothArguments
{
    public final androidx.appcompat.app.AppCompatActivity component;
    public final SlothParams params;

    public SlothArguments(androidx.appcompat.app.AppCompatActivity component, Bundle bundle)
    {
        this.component = component;
        Parcelable parcelable;

        // From API 33 the class-checked lookup through BundleCompat is used; older versions use
        // the plain getParcelable.
        if (Build.VERSION.SDK_INT >= 33)
        {
            parcelable = (Parcelable) androidx.core.os.BundleCompat.getParcelable(bundle, "SlothParams", SlothParams.class);
        }
        else
        {
            parcelable = bundle.getParcelable("SlothParams");
        }
        // The params are required: if the key is missing, the constructor throws, so no instance
        // has a null params.
        if (parcelable == null)
        {
            throw new IllegalStateException("can't get required parcelable SlothParams");
        }
        this.params = (SlothParams) parcelable;
    }
}
