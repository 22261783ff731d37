/*
 * Immutable set of user identifiers sent with suggest requests, passable between Android
 * components as a Parcelable. Builder checks that passport values come as a pair and falls back to
 * the default uuid when nothing is set. The Parcel constructor and writeToParcel must keep the
 * same field order.
 */
package com.yandex.suggest;

import android.os.Parcel;
import android.os.Parcelable;

import strings.DateTemplateBuilder;

public class UserIdentity implements Parcelable {
    /**
     * The string 0, used as the uuid when no identifier is given.
     */
    public static final String DEFAULT_VALUE = String.valueOf(0);
    /**
     * Matches what an empty Builder builds: uuid 0 and every other field null.
     */
    public static final UserIdentity EMPTY = new UserIdentity(
            null, null, null, null, DEFAULT_VALUE, null, null);
    public final String passportUid;
    public final String oAuthToken;
    public final String yandexUidCookie;
    public final String uuid;
    public final String deviceId;
    public final String passportSessionId;
    public final String iCookie;

    /**
     * Does no validation; only Builder.build enforces the passport pairing rule.
     */
    public UserIdentity(String passportSessionId, String oAuthToken,
                         String passportUid, String yandexUidCookie, String uuid,
                         String deviceId, String iCookie) {
        this.passportSessionId = passportSessionId;
        this.oAuthToken = oAuthToken;
        this.passportUid = passportUid;
        this.yandexUidCookie = yandexUidCookie;
        this.uuid = uuid;
        this.deviceId = deviceId;
        this.iCookie = iCookie;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them, with passportUid sixth after
     * deviceId, which is not the constructor's order; changing one side without the other mixes up
     * fields.
     */
    public UserIdentity(Parcel in) {
        this.passportSessionId = in.readString();
        this.oAuthToken = in.readString();
        this.yandexUidCookie = in.readString();
        this.uuid = in.readString();
        this.deviceId = in.readString();
        this.passportUid = in.readString();
        this.iCookie = in.readString();
    }

    @Override
    public String toString() {
        return DateTemplateBuilder.finish(new StringBuilder("UserIdentity{PassportSessionId='")
                .append(passportSessionId)
                .append("', OAuthToken='").append(oAuthToken)
                .append("', PassportUid='").append(passportUid)
                .append("', YandexUidCookie='").append(yandexUidCookie)
                .append("', Uuid='").append(uuid)
                .append("', DeviceId='").append(deviceId)
                .append("', ICookie='"), iCookie, "'}");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.passportSessionId);
        dest.writeString(this.oAuthToken);
        dest.writeString(this.yandexUidCookie);
        dest.writeString(this.uuid);
        dest.writeString(this.deviceId);
        dest.writeString(this.passportUid);
        dest.writeString(this.iCookie);
    }

    public static final Creator<UserIdentity> CREATOR =
            new Creator<UserIdentity>() {
                @Override
                public UserIdentity createFromParcel(Parcel source) {
                    return new UserIdentity(source);
                }

                @Override
                public UserIdentity[] newArray(int size) {
                    return new UserIdentity[size];
                }
            };

    public static class Builder {
        public String passportUid;
        public String oAuthToken;
        public String yandexUidCookie;
        public String uuid;
        public String deviceId;
        public String passportSessionId;
        public String iCookie;

        /**
         * Copies all seven fields so that one can be changed and the identity rebuilt; build()
         * checks the result again.
         */
        public static Builder fromIdentity(UserIdentity identity) {
            Builder builder = new Builder();
            builder.deviceId = identity.deviceId;
            builder.passportSessionId = identity.passportSessionId;
            builder.oAuthToken = identity.oAuthToken;
            builder.passportUid = identity.passportUid;
            builder.iCookie = identity.iCookie;
            builder.yandexUidCookie = identity.yandexUidCookie;
            builder.uuid = identity.uuid;
            return builder;
        }

        /**
         * An OAuth token or session id requires passportUid, and passportUid requires one of them.
         * With only oAuthToken set, isSession is true and passportUid != null is false, so the XOR
         * is true and build throws; with both sides set, or neither, it passes.
         */
        public UserIdentity build() {
            final boolean isSession = passportSessionId != null || oAuthToken != null;

            if (isSession ^ (passportUid != null)) {
                throw new IllegalArgumentException("oAuthToken (or passportSessionId) " +
                        "and passportUid must be defined together");
            }
            // with no identity value at all, the default uuid is used
            if (deviceId == null
                    && oAuthToken == null
                    && passportSessionId == null
                    && passportUid == null
                    && yandexUidCookie == null
                    && iCookie == null
                    && uuid == null) {
                // Writes into this Builder, so a reused builder keeps uuid 0 afterwards.
                uuid = DEFAULT_VALUE;
            }
            return new UserIdentity(passportSessionId, oAuthToken, passportUid, yandexUidCookie,
                    uuid, deviceId, iCookie);
        }
    }
}
