/*
 * Answers the x-token client-id command without suspending. With no properties, it returns a
 * Success that holds StatusResult.UNAVAILABLE. Otherwise it picks an environment from the login,
 * gets master credentials for that environment and returns a Success holding a CommandResult built
 * around a JSON object.
 */
package com.yandex.passport.internal.sloth.performers;

import com.yandex.passport.api.impl.Environment;
import com.yandex.passport.internal.credentials.ClientCredentials;
import com.yandex.passport.internal.credentials.MasterCredentialsProvider;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.sloth.command.CommandPerformer;
import com.yandex.passport.sloth.command.CommandResult;
import com.yandex.passport.sloth.command.StatusResult;
import com.yandex.passport.sloth.command.data.GetXTokenClientIdData;
import com.yandex.passport.sloth.data.SlothParams;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

public final class XTokenClientIdPerformer implements CommandPerformer {
    public final PassportProperties2 properties;

    public XTokenClientIdPerformer(PassportProperties2 passportProperties) {
        this.properties = passportProperties;
    }

    @Override
    public final Object perform(SlothParams performContext, Object data, Continuation continuation) {
        GetXTokenClientIdData getXTokenClientIdData = (GetXTokenClientIdData) data;
        PassportProperties2 passportProperties = this.properties;
        g8.Success outcome;
        // A null properties object means credentials cannot be derived, so the command reports
        // that it is unavailable rather than failing.
        if (passportProperties == null) {
            StatusResult unavailable = StatusResult.UNAVAILABLE;
            outcome = new g8.Success(unavailable);
        } else {
            String login = getXTokenClientIdData.getLogin();
            Environment environment;
            if (login != null) {
                Environment defaultEnvironment = Environment.DEFAULT;
                // Logins from the internal domain use the team environment.
                if (login.endsWith("@internal.example")) {
                    environment = Environment.TEAM;
                } else {
                    environment = Environment.DEFAULT;
                }
            } else {
                environment = Environment.DEFAULT;
            }
            // The client id sent back depends on the environment chosen above, so the same
            // properties can produce two different ids.
            ClientCredentials credentials = new MasterCredentialsProvider(passportProperties).forEnvironment(environment);
            JSONObject jSONObject = new JSONObject();
            M4.c_2.o(jSONObject, "x_token_client_id", credentials.clientId);
            // The JSON object becomes the command's payload, and Success signals that a result was
            // produced.
            CommandResult commandResult = new CommandResult(jSONObject);
            outcome = new g8.Success(commandResult);
        }
        return outcome;
    }
}
