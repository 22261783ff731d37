/*
 * Holds one NotificationManagerCompat; ProviderFactory's mode 0 obtains it from slothProvider and
 * passes it to PushSubscriptionManager.
 */
package com.yandex.passport.internal.push;

public final class NotificationManagerHolder {
   public final androidx.core.app.NotificationManagerCompat notificationManager;

   public NotificationManagerHolder(androidx.core.app.NotificationManagerCompat notificationManager) {
      this.notificationManager = notificationManager;
   }
}
