/*
 * Holds the server's reply to a bank card commit: result code and message, next-step code, a
 * general message, request id, auth code and a VERIFIEDDATA string. Gson's SerializedName maps the
 * upper-case JSON keys onto the camel-case fields, while VERIFIEDDATA has no annotation and binds
 * by its own name. It also moves between Android components as a Parcelable, nested inside
 * BankCardValidateEntity.
 */
package com.fenravia.wallet.entity.bankcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BankcardCommitResponse implements Parcelable {
    //RESULT
    @SerializedName(value = "RESULT")
    public String resultCode;
    //NEXTSTEPCODE
    @SerializedName(value = "NEXTSTEPCODE")
    public String nextStep;
    //RESULTMESSAGE
    @SerializedName(value = "RESULTMESSAGE")
    public String resultMsg;
    //MESSAGE
    @SerializedName(value = "MESSAGE")
    public String message;
    //REQUESTID
    @SerializedName(value = "REQUESTID")
    public String requestId;
    //AUTHCODE
    @SerializedName(value = "AUTHCODE")
    public String authCode;
    //VERIFIEDDATA
    public String VERIFIEDDATA;


    public BankcardCommitResponse() {

    }

    /**
     * Reads the seven strings in writeToParcel's order, which starts with nextStep rather than
     * following the declaration order; both methods must change together.
     */
    protected BankcardCommitResponse(Parcel in) {
        nextStep = in.readString();
        message = in.readString();
        requestId = in.readString();
        authCode = in.readString();
        resultCode = in.readString();
        resultMsg = in.readString();
        VERIFIEDDATA = in.readString();
    }

    public static final Creator<BankcardCommitResponse> CREATOR = new Creator<BankcardCommitResponse>() {
        @Override
        public BankcardCommitResponse createFromParcel(Parcel in) {
            return new BankcardCommitResponse(in);
        }

        @Override
        public BankcardCommitResponse[] newArray(int size) {
            return new BankcardCommitResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nextStep);
        dest.writeString(message);
        dest.writeString(requestId);
        dest.writeString(authCode);
        dest.writeString(resultCode);
        dest.writeString(resultMsg);
        dest.writeString(VERIFIEDDATA);
    }
}
