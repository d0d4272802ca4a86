/* Stand-in for the LinkedME deep-link SDK (not served here): only the members this app calls; Parcelable so it travels as an Intent extra. */
package com.microquation.linkedme.android.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class LinkProperties implements Parcelable {
    private final String channel, lmLink;
    private final HashMap<String, String> controlParams;
    private final boolean lmNewUser;

    public LinkProperties(String channel, HashMap<String, String> controlParams, String lmLink, boolean lmNewUser) {
        this.channel = channel;
        this.controlParams = controlParams != null ? controlParams : new HashMap<>();
        this.lmLink = lmLink;
        this.lmNewUser = lmNewUser;
    }

    public String getChannel() { return channel; }

    public HashMap<String, String> getControlParams() { return controlParams; }

    public String getLMLink() { return lmLink; }

    public boolean isLMNewUser() { return lmNewUser; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel);
        dest.writeSerializable(controlParams);
        dest.writeString(lmLink);
        dest.writeInt(lmNewUser ? 1 : 0);
    }

    public static final Creator<LinkProperties> CREATOR = new Creator<LinkProperties>() {
        @Override
        @SuppressWarnings("unchecked")
        public LinkProperties createFromParcel(Parcel in) {
            return new LinkProperties(in.readString(), (HashMap<String, String>) in.readSerializable(), in.readString(), in.readInt() != 0);
        }

        @Override
        public LinkProperties[] newArray(int size) { return new LinkProperties[size]; }
    };
}
