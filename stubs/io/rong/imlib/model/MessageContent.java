/*
 * Stand-in for the RongCloud IM SDK (io.rong.*), which no registry reached here serves: the base of
 * every message content, with the base JSON and parcel helpers that custom messages call.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {
    private String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public abstract byte[] encode();

    protected JSONObject getBaseJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("extra", extra);
        } catch (JSONException ignored) {
        }
        return json;
    }

    protected void parseBaseJsonObject(JSONObject json) {
        if (json.has("extra")) extra = json.optString("extra");
    }

    protected void writeToBaseInfoParcel(Parcel dest) {
        dest.writeString(extra);
    }

    protected void readFromBaseInfoParcel(Parcel in) {
        extra = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToBaseInfoParcel(dest);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
