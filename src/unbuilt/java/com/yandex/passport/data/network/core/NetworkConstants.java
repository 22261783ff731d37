package com.yandex.passport.data.network.core;

import app.card.ActionFunction;
import app.json3.JsonSerializer;
import metro.surface.AccountSpec;

public abstract class NetworkConstants {
   /**
    * Built once when the class loads and shared by every user of this field.
    */
   public static final JsonSerializer serializer = AccountSpec.createSerializer(new ActionFunction(15));
}
