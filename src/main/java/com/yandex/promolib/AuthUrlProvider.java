package com.yandex.promolib;

import android.support.annotation.WorkerThread;

/**
 * Call canAuthorize first, and call getAuthUrl only from a worker thread.
 */
public interface AuthUrlProvider {
  /**
   * @return true, if {@link #getAuthUrl(String) this method} can return an auth url
   */
  boolean canAuthorize();

  /**
   * @return authorization url
   */
  @WorkerThread
  String getAuthUrl(String urlBeforeAuth);
}
