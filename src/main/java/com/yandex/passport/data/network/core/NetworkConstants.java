/*
 * Provides one shared kotlinx.serialization Json instance built from Json.Default, adjusted by an
 * ActionFunction builder block.
 */
package com.yandex.passport.data.network.core;

import app.card.ActionFunction;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public abstract class NetworkConstants {
   public static final Json serializer = JsonKt.Json(Json.Default, new ActionFunction(15));
}
