/*
 * Carries the data for a trade-password page, including account numbers, request and response
 * fields, a signature, URLs and an access token, so it can cross Android component boundaries as a
 * Parcelable. writeToParcel and the Parcel constructor both go through the same 36 string fields
 * in the same order. CREATOR rebuilds an instance by calling that constructor, so the write order
 * and the read order must stay in lockstep.
 */
package com.fenravia.wallet.entity.tixian;

import android.os.Parcel;
import android.os.Parcelable;

public class BSTradePasswordPageEntity implements Parcelable {

    public String NEXTSTEPCODE;

    /**
     * accountNo and ACCOUNTNO are two separate fields, and each is parcelled on its own. Setting
     * one does not fill the other.
     */
    public String accountNo;
    public String code;
    public String type;
    public String accessCode;
    public String MESSAGE;
    public String pwdurl;
    public String ACCOUNTNO;
    public String SIGN;
    public String PARTNERID;
    public String ERRORCODE;
    public String INPUTUSERID;
    public String CLIENT_SECRET;
    public String CUSTOMERID;
    public String VERSION;
    public String PROTOCOL;
    public String RESPONSE_TYPE;
    public String CHANNELDATE;
    public String PWDTYPE;
    public String SCOPE;
    public String SERVICE;
    public String CLIENT_ID;
    public String ERRORMESSAGE;
    public String CHANNEL;
    public String SERIALNO;
    public String RECEIVENO;
    public String INPUTDATETIME;
    public String OPENAPIADDRESS;
    public String REQUESTJSONSTRING;
    public String RESPONSEJSONSTRING;
    public String SIGNTYPE;
    public String TIMESTAMP;
    public String MESSAGEID;
    public String INPUTDATE;
    public String BSREGISTPWDURL;

    public String accesstoken;

    /**
     * Returning 0 declares that the parcel holds no file descriptors, which is true because every
     * field is a plain string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.NEXTSTEPCODE);
        dest.writeString(this.accountNo);
        dest.writeString(this.code);
        dest.writeString(this.type);
        dest.writeString(this.accessCode);
        dest.writeString(this.MESSAGE);
        dest.writeString(this.pwdurl);
        dest.writeString(this.ACCOUNTNO);
        dest.writeString(this.SIGN);
        dest.writeString(this.PARTNERID);
        dest.writeString(this.ERRORCODE);
        dest.writeString(this.INPUTUSERID);
        dest.writeString(this.CLIENT_SECRET);
        dest.writeString(this.CUSTOMERID);
        dest.writeString(this.VERSION);
        dest.writeString(this.PROTOCOL);
        dest.writeString(this.RESPONSE_TYPE);
        dest.writeString(this.CHANNELDATE);
        dest.writeString(this.PWDTYPE);
        dest.writeString(this.SCOPE);
        dest.writeString(this.SERVICE);
        dest.writeString(this.CLIENT_ID);
        dest.writeString(this.ERRORMESSAGE);
        dest.writeString(this.CHANNEL);
        dest.writeString(this.SERIALNO);
        dest.writeString(this.RECEIVENO);
        dest.writeString(this.INPUTDATETIME);
        dest.writeString(this.OPENAPIADDRESS);
        dest.writeString(this.REQUESTJSONSTRING);
        dest.writeString(this.RESPONSEJSONSTRING);
        dest.writeString(this.SIGNTYPE);
        dest.writeString(this.TIMESTAMP);
        dest.writeString(this.MESSAGEID);
        dest.writeString(this.INPUTDATE);
        dest.writeString(this.BSREGISTPWDURL);
        dest.writeString(this.accesstoken);
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. It is protected so
     * that instances come from CREATOR or subclasses.
     */
    protected BSTradePasswordPageEntity(Parcel in) {
        this.NEXTSTEPCODE = in.readString();
        this.accountNo = in.readString();
        this.code = in.readString();
        this.type = in.readString();
        this.accessCode = in.readString();
        this.MESSAGE = in.readString();
        this.pwdurl = in.readString();
        this.ACCOUNTNO = in.readString();
        this.SIGN = in.readString();
        this.PARTNERID = in.readString();
        this.ERRORCODE = in.readString();
        this.INPUTUSERID = in.readString();
        this.CLIENT_SECRET = in.readString();
        this.CUSTOMERID = in.readString();
        this.VERSION = in.readString();
        this.PROTOCOL = in.readString();
        this.RESPONSE_TYPE = in.readString();
        this.CHANNELDATE = in.readString();
        this.PWDTYPE = in.readString();
        this.SCOPE = in.readString();
        this.SERVICE = in.readString();
        this.CLIENT_ID = in.readString();
        this.ERRORMESSAGE = in.readString();
        this.CHANNEL = in.readString();
        this.SERIALNO = in.readString();
        this.RECEIVENO = in.readString();
        this.INPUTDATETIME = in.readString();
        this.OPENAPIADDRESS = in.readString();
        this.REQUESTJSONSTRING = in.readString();
        this.RESPONSEJSONSTRING = in.readString();
        this.SIGNTYPE = in.readString();
        this.TIMESTAMP = in.readString();
        this.MESSAGEID = in.readString();
        this.INPUTDATE = in.readString();
        this.BSREGISTPWDURL = in.readString();
        this.accesstoken = in.readString();
    }

    /**
     * Android finds this field by its exact name CREATOR when it unparcels the class. Without it,
     * reading the object from a Bundle or Intent fails.
     */
    public static final Creator<BSTradePasswordPageEntity> CREATOR = new Creator<BSTradePasswordPageEntity>() {
        @Override
        public BSTradePasswordPageEntity createFromParcel(Parcel source) {
            return new BSTradePasswordPageEntity(source);
        }

        @Override
        public BSTradePasswordPageEntity[] newArray(int size) {
            return new BSTradePasswordPageEntity[size];
        }
    };
}
