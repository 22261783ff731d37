/*
 * The getter contract for every dependency the Sloth UI takes from its host. These are the URL and
 * JS dependencies, debug delegate, SSL error handler, web view settings, variant, Compose UI
 * reporter, network status, strings, application details, progress properties, wish consumer and
 * UI interactor. Implementations supply the objects, and the UI reads them through this interface.
 */
package com.yandex.passport.sloth.ui.dependencies;

import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.ui.progress.ProgressProperties;
import com.yandex.passport.sloth.data.SlothDataBase;
import com.yandex.passport.sloth.dependencies.JsDependencies;
import com.yandex.passport.sloth.ui.SlothNetworkStatus;
import com.yandex.passport.sloth.ui.SlothUiInteractor;
import com.yandex.passport.sloth.ui.SlothUiMarker;
import com.yandex.passport.sloth.ui.string.SlothStringRepository;
import sslhandling.SslErrorHandler;

public interface SlothDependencies {

    public JsDependencies getSlothUrlProvider();

    public SlothDebugInformationDelegate getSlothDebugInformationDelegate();

    public SslErrorHandler getWebViewSslErrorHandler();

    public WebViewSettings getSlothWebViewSettings();

    public SlothDataBase getSlothVariant();

    public SlothUiMarker getSlothComposeUIReporter();

    public SlothNetworkStatus getSlothNetworkStatus();

    public SlothStringRepository getStringRepository();

    public ApplicationDetailsProvider getApplicationDetailsProvider();

    public ProgressProperties getProgressProperties();

    /**
     * The consumer returned here receives cancel-style wishes such as CANCEL, BACK and
     * FINISH_LOGIN.
     */
    public SlothWishConsumer getSlothWishConsumer();

    public SlothUiInteractor getSlothUiInteractor();
}
