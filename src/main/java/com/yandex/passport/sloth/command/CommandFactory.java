/*
 * Turns an incoming web message into a typed command result. convertResponse uses the ordinal of
 * the WebRequest value to decide how to read the payload. The message carries no payload (Unit), a
 * raw string passed through, or JSON decoded with one specific serializer through the factory's
 * shared Json instance. The payload, the request type and the message id are packed together into
 * a CommandResult2. The mapping follows the declaration order of WebRequest, so adding or
 * reordering its constants shifts every case below.
 */
package com.yandex.passport.sloth.command;

import com.yandex.passport.common.web.WebRequest;
import com.yandex.passport.internal.report.BadgeTextFormatter;
import com.yandex.passport.sloth.command.data.ChooseAccountData;
import com.yandex.passport.sloth.command.data.CommandPayloadData;
import com.yandex.passport.sloth.command.data.CreateNewProfileData;
import com.yandex.passport.sloth.command.data.GetXTokenClientIdData;
import com.yandex.passport.sloth.command.data.ItemClickData;
import com.yandex.passport.sloth.command.data.ItemData;
import com.yandex.passport.sloth.command.data.PerformVibrationData;
import com.yandex.passport.sloth.command.data.ReadyData;
import com.yandex.passport.sloth.command.data.RequestLoginCredentialsData;
import com.yandex.passport.sloth.command.data.RequestPhoneNumberHintData;
import com.yandex.passport.sloth.command.data.SamlSsoAuthData;
import com.yandex.passport.sloth.command.data.SaveLoginCredentialsData;
import com.yandex.passport.sloth.command.data.SendMetricsData;
import com.yandex.passport.sloth.command.data.SetEbsAgeConfirmStateData;
import com.yandex.passport.sloth.command.data.SetPopupSizeData;
import com.yandex.passport.sloth.command.data.CustomEulaStringsParams;
import com.yandex.passport.sloth.command.data.SocialAuthData;
import com.yandex.passport.sloth.command.data.StorePhoneNumberData;
import com.yandex.passport.sloth.command.data.TextPayload;

import kotlin.NoWhenBranchMatchedException;

import helpers.CloseableHelper;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonKt;

import kotlin.Unit;

public final class CommandFactory {
    /**
     * Configured once in the constructor and reused by every decode, so one factory can convert
     * many messages with the same settings.
     */
    public final Json json;

    public CommandFactory() {
        // Starts from Json.Default's settings and applies the BadgeTextFormatter block as the
        // builder configuration; how every payload type below is decoded depends on that block.
        this.json = JsonKt.Json(Json.Default, (kotlin.jvm.functions.Function1) new BadgeTextFormatter(26));
    }

    /**
     * message.id is copied unchanged into the result. Nothing is caught here: a missing payload
     * where one is required, JSON that does not fit the chosen type, or an unhandled ordinal all
     * reach the caller as exceptions.
     */
    public final CommandResult2 convertResponse(WebRequest requestType, ChooserRenderLambda message) {
        Object data;
        String payload;
        // ordinal() is the constant's position in WebRequest, counting from 0; for example the
        // second declared constant has ordinal 1, so its payload is decoded as ReadyData.
        switch (requestType.ordinal()) {
            // Commands without a payload: any data on the message, even text that is not JSON, is
            // ignored and the result carries Unit.
            case 0:
            case 2:
            case 3:
            case 8:
            case 9:
            case 10:
            case 12:
            case 13:
            case 17:
            case 18:
            case 19:
            case 20:
            case 25:
            case 29:
            case 33:
                data = Unit.INSTANCE;
                break;
            // Every decoding case has the same shape: read message.data, fail if it is null,
            // otherwise decode it with that case's serializer. Only null is rejected here; any
            // other string is handed to the decoder, which throws on input it cannot parse.
            case 1:
                payload = message.data;
                if (payload != null) {
                    // decodeFromString throws a SerializationException when the JSON does not
                    // match ReadyData's shape.
                    data = json.decodeFromString(ReadyData.Companion.serializer(), payload);
                } else {
                    CloseableHelper.fail("data must be not null");
                    // If fail returns instead of throwing, throw null raises a
                    // NullPointerException, so control never falls through with data unassigned.
                    throw null;
                }
                break;
            case 4:
                payload = message.data;
                if (payload != null) {
                    data = json.decodeFromString(RequestLoginCredentialsData.Companion.serializer(), payload);
                } else {
                    CloseableHelper.fail("data must be not null");
                    throw null;
                }
                break;
            case 5:
                payload = message.data;
                if (payload != null) {
                    data = json.decodeFromString(SaveLoginCredentialsData.Companion.serializer(), payload);
                } else {
                    CloseableHelper.fail("data must be not null");
                    throw null;
                }
                break;
            case 6:
                payload = message.data;
                if (payload != null) {
                    data = json.decodeFromString(SocialAuthData.Companion.serializer(), payload);
                } else {
                    CloseableHelper.fail("data must be not null");
                    throw null;
                }
                break;
            case 7:
                payload = message.data;
                if (payload != null) {
                    data = json.decodeFromString(SamlSsoAuthData.Companion.serializer(), payload);
                } else {
                    CloseableHelper.fail("data must be not null");
                    throw null;
                }
                break;
            case 11:
                payload = message.data;
                if (payload != null) {
                    data = json.decodeFromString(SendMetricsData.Companion.serializer(), payload);
                } else {
                    CloseableHelper.fail("data must be not null");
                    throw null;
                }
                break;
            // ItemData here and ItemClickData in case 30 are separate types; the type is chosen
            // only by the ordinal, never by the JSON contents.
            case 14:
                payload = message.data;
                if (payload != null) {
                    data = json.decodeFromString(ItemData.Companion.serializer(), payload);
                } else {
                    CloseableHelper.fail("data must be not null");
                    throw null;
                }
                break;
            case 15:
                payload = message.data;
                if (payload != null) {
                    data = json.decodeFromString(RequestPhoneNumberHintData.Companion.serializer(), payload);
                } else {
                    CloseableHelper.fail("data must be not null");
                    throw null;
                }
                break;
            case 16:
                payload = message.data;
                if (payload != null) {
                    data = json.decodeFromString(SetPopupSizeData.Companion.serializer(), payload);
                } else {
                    CloseableHelper.fail("data must be not null");
                    throw null;
                }
                break;
            case 21:
                payload = message.data;
                if (payload != null) {
                    data = json.decodeFromString(GetXTokenClientIdData.Companion.serializer(), payload);
                } else {
                    CloseableHelper.fail("data must be not null");
                    throw null;
                }
                break;
            case 22:
                payload = message.data;
                if (payload != null) {
                    data = json.decodeFromString(StorePhoneNumberData.Companion.serializer(), payload);
                } else {
                    CloseableHelper.fail("data must be not null");
                    throw null;
                }
                break;
            case 23:
                payload = message.data;
                if (payload != null) {
                    data = json.decodeFromString(CustomEulaStringsParams.Companion.serializer(), payload);
                } else {
                    CloseableHelper.fail("data must be not null");
                    throw null;
                }
                break;
            case 24:
                payload = message.data;
                if (payload != null) {
                    data = json.decodeFromString(ChooseAccountData.Companion.serializer(), payload);
                } else {
                    CloseableHelper.fail("data must be not null");
                    throw null;
                }
                break;
            case 26:
                payload = message.data;
                if (payload != null) {
                    data = json.decodeFromString(TextPayload.Companion.serializer(), payload);
                } else {
                    CloseableHelper.fail("data must be not null");
                    throw null;
                }
                break;
            // Unlike the decoding cases, these two make no null check, so a message without data
            // yields a result whose data is null; the string is not parsed, so any text is
            // accepted.
            case 27:
            case 28:
                // Raw payload is passed through as is.
                data = message.data;
                break;
            case 30:
                payload = message.data;
                if (payload != null) {
                    data = json.decodeFromString(ItemClickData.Companion.serializer(), payload);
                } else {
                    CloseableHelper.fail("data must be not null");
                    throw null;
                }
                break;
            case 31:
                payload = message.data;
                if (payload != null) {
                    data = json.decodeFromString(CommandPayloadData.Companion.serializer(), payload);
                } else {
                    CloseableHelper.fail("data must be not null");
                    throw null;
                }
                break;
            case 32:
                payload = message.data;
                if (payload != null) {
                    data = json.decodeFromString(PerformVibrationData.Companion.serializer(), payload);
                } else {
                    CloseableHelper.fail("data must be not null");
                    throw null;
                }
                break;
            case 34:
                payload = message.data;
                if (payload != null) {
                    data = json.decodeFromString(SetEbsAgeConfirmStateData.Companion.serializer(), payload);
                } else {
                    CloseableHelper.fail("data must be not null");
                    throw null;
                }
                break;
            // Ordinal 35 is the highest one handled; the cases together cover 0 through 35 with no
            // gaps.
            case 35:
                payload = message.data;
                if (payload != null) {
                    data = json.decodeFromString(CreateNewProfileData.Companion.serializer(), payload);
                } else {
                    CloseableHelper.fail("data must be not null");
                    throw null;
                }
                break;
            // Reached for any ordinal above 35, so a constant added to WebRequest throws here
            // until it is given a case.
            default:
                throw new NoWhenBranchMatchedException();
        }

        // data is typed Object, and its runtime class follows from requestType: Unit, the case's
        // decoded type, or a String or null for ordinals 27 and 28.
        return new CommandResult2(requestType, message.id, data);
    }
}
