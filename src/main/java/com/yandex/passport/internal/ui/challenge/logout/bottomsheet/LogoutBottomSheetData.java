/*
 * Holds what the logout sheet works with: the account uid, its member list, three show flags and
 * five no-argument callbacks, all in final fields. equals, hashCode and toString cover every
 * field, callbacks included, so two instances are equal only when their callback objects are equal
 * too. The interface methods onThisApp and onAllApps forward to the stored functions of the same
 * name. The other callbacks are read straight from the fields, as the suspend blocks in this
 * package do for onAllApps, onCancel and onDelete.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import java.util.List;

import kotlin.jvm.functions.Function0;

import com.yandex.passport.common.core.Uid;
import util.HashUtils;

public final class LogoutBottomSheetData implements LogoutBottomSheetCallback {
   public final Uid uid;
   /**
    * Declared as Object but set from a List, so equals and hashCode rely on that list's own
    * equality.
    */
   public final Object masterMembers;
   public final boolean showYandex;
   public final boolean showDelete;
   public final boolean showLogoutOnDevice;
   public final Function0 onShow;
   public final Function0 onThisApp;
   public final Function0 onAllApps;
   public final Function0 onDelete;
   public final Function0 onCancel;

   /**
    * None of the object arguments may be null, because equals, hashCode and the callback methods
    * dereference them without checks.
    */
   public LogoutBottomSheetData(Uid uid, List masterMembers, boolean showYandex, boolean showDelete,
                         boolean showLogoutOnDevice, Function0 onShow, Function0 onThisApp,
                         Function0 onAllApps, Function0 onDelete, Function0 onCancel) {
      this.uid = uid;
      this.masterMembers = masterMembers;
      this.showYandex = showYandex;
      this.showDelete = showDelete;
      this.showLogoutOnDevice = showLogoutOnDevice;
      this.onShow = onShow;
      this.onThisApp = onThisApp;
      this.onAllApps = onAllApps;
      this.onDelete = onDelete;
      this.onCancel = onCancel;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LogoutBottomSheetData)) {
         return false;
      } else {
         // Fields are compared in declaration order, and the first mismatch returns false.
         if (!this.uid.equals(((LogoutBottomSheetData)other).uid)) {
            return false;
         } else if (!this.masterMembers.equals(((LogoutBottomSheetData)other).masterMembers)) {
            return false;
         } else if (this.showYandex != ((LogoutBottomSheetData)other).showYandex) {
            return false;
         } else if (this.showDelete != ((LogoutBottomSheetData)other).showDelete) {
            return false;
         } else if (this.showLogoutOnDevice != ((LogoutBottomSheetData)other).showLogoutOnDevice) {
            return false;
         } else if (!this.onShow.equals(((LogoutBottomSheetData)other).onShow)) {
            return false;
         } else if (!this.onThisApp.equals(((LogoutBottomSheetData)other).onThisApp)) {
            return false;
         } else if (!this.onAllApps.equals(((LogoutBottomSheetData)other).onAllApps)) {
            return false;
         } else if (!this.onDelete.equals(((LogoutBottomSheetData)other).onDelete)) {
            return false;
         } else {
            return this.onCancel.equals(((LogoutBottomSheetData)other).onCancel);
         }
      }
   }

   public int hashCode() {
      // Uses a 31-multiplier fold: each field's hash is added, then the running total is
      // multiplied by 31. For a uid hash of 1 and a list hash of 2, this gives 1*31 = 31 and then
      // (31+2)*31 = 1023. Overflow simply wraps around.
      int result = this.uid.hashCode() * 31;


      result = (result + this.masterMembers.hashCode()) * 31;
      // Each boolean is folded in through HashUtils.combine with multiplier 31, in the same order
      // equals checks them.
      result = HashUtils.combine(result, 31, this.showYandex);
      result = HashUtils.combine(result, 31, this.showDelete);
      result = HashUtils.combine(result, 31, this.showLogoutOnDevice);
      result = (result + this.onShow.hashCode()) * 31;
      result = (result + this.onThisApp.hashCode()) * 31;
      result = (result + this.onAllApps.hashCode()) * 31;
      result = (result + this.onDelete.hashCode()) * 31;
      // The last term is added without a multiply, which ends the fold.
      result += this.onCancel.hashCode();
      return result;
   }

   public String toString() {
      StringBuilder builder;
      builder = new StringBuilder();
      // Callbacks are printed through their own toString, so the text includes whatever the
      // function objects print.
      builder.append("LogoutBottomSheetData(uid=");
      builder.append(this.uid);
      builder.append(", masterMembers=");
      builder.append(this.masterMembers);
      builder.append(", showYandex=");
      builder.append(this.showYandex);
      builder.append(", showDelete=");
      builder.append(this.showDelete);
      builder.append(", showLogoutOnDevice=");
      builder.append(this.showLogoutOnDevice);
      builder.append(", onShow=");
      builder.append(this.onShow);
      builder.append(", onThisApp=");
      builder.append(this.onThisApp);
      builder.append(", onAllApps=");
      builder.append(this.onAllApps);
      builder.append(", onDelete=");
      builder.append(this.onDelete);
      builder.append(", onCancel=");
      builder.append(this.onCancel);
      builder.append(')');
      return builder.toString();
   }

   /** The exit button's choice with this app's option checked (the sheet's this-app action). */
   @Override
   public void onThisApp() {
      this.onThisApp.invoke();
   }

   /** The exit button's choice with all apps' option checked. */
   @Override
   public void onAllApps() {
      this.onAllApps.invoke();
   }
}
