package com.yandex.passport.internal.push;

/**
 * Wraps one notification manager reference, fixed at construction; null is not rejected.
 */
public final class NotificationManagerHolder {
   public final androidx.core.app.I_2 notificationManager;

   public NotificationManagerHolder(androidx.core.app.I_2 notificationManager) {
      this.notificationManager = notificationManager;
   }
}
