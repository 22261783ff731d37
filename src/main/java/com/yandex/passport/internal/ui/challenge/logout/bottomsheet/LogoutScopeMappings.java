package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

   /**
    * Maps the first two LogoutMode ordinals to cases 1 and 2. Any further constant stays 0 and
    * reaches the default branch.
    */
   public abstract class LogoutScopeMappings {
      public static final int[] $EnumSwitchMapping$0;

      static {
         int[] mapping = new int[LogoutMode.values().length];
         try {
            mapping[0] = 1;
         } catch (NoSuchFieldError e) {}
         try {
            mapping[1] = 2;
         } catch (NoSuchFieldError e) {}
         $EnumSwitchMapping$0 = mapping;
      }

   }
