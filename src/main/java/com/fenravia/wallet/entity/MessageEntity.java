/*
 * Models one stored message: a text key, a type, a title, content, a long date flag and two date
 * strings. It moves between Android components through a Parcel and is stored by MessageEntityDao.
 * Equality compares the key, while ordering compares the parsed push date. The no-argument
 * constructor and the setters let an instance be filled field by field, and the seven-argument
 * constructor builds one in a single step.
 */
package com.fenravia.wallet.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;

public class MessageEntity implements Parcelable, Comparable<MessageEntity> {

    /**
     * MESSAGENO is the primary key in MessageEntityDao and the only field equals compares and
     * hashCode hashes.
     */
    public String MESSAGENO;
    public String MESSAGETYPE;
    public String TITLE;
    public String CONTENT;
    public long DATEFLAG;
    public String INPUTDATE;
    public String PUSHDATE;

    /**
     * MessageEntityDao.readEntity calls this constructor, passing the columns in this same
     * argument order.
     */
    public MessageEntity(String MESSAGENO, String MESSAGETYPE, String TITLE,
                         String CONTENT, long DATEFLAG, String INPUTDATE, String PUSHDATE) {
        this.MESSAGENO = MESSAGENO;
        this.MESSAGETYPE = MESSAGETYPE;
        this.TITLE = TITLE;
        this.CONTENT = CONTENT;
        this.DATEFLAG = DATEFLAG;
        this.INPUTDATE = INPUTDATE;
        this.PUSHDATE = PUSHDATE;
    }

    public MessageEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with DATEFLAG read as a
     * long between CONTENT and INPUTDATE. Any mismatch would shift every later field.
     */
    protected MessageEntity(Parcel in) {
        MESSAGENO = in.readString();
        MESSAGETYPE = in.readString();
        TITLE = in.readString();
        CONTENT = in.readString();
        DATEFLAG = in.readLong();
        INPUTDATE = in.readString();
        PUSHDATE = in.readString();
    }

    public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
        @Override
        public MessageEntity createFromParcel(Parcel in) {
            return new MessageEntity(in);
        }

        @Override
        public MessageEntity[] newArray(int size) {
            return new MessageEntity[size];
        }
    };

    public String getMESSAGENO() {
        return MESSAGENO;
    }

    public void setMESSAGENO(String MESSAGENO) {
        this.MESSAGENO = MESSAGENO;
    }

    public String getMESSAGETYPE() {
        return MESSAGETYPE;
    }

    public void setMESSAGETYPE(String MESSAGETYPE) {
        this.MESSAGETYPE = MESSAGETYPE;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public long getDATEFLAG() {
        return DATEFLAG;
    }

    public void setDATEFLAG(long DATEFLAG) {
        this.DATEFLAG = DATEFLAG;
    }

    public String getINPUTDATE() {
        return INPUTDATE;
    }

    public void setINPUTDATE(String INPUTDATE) {
        this.INPUTDATE = INPUTDATE;
    }

    public String getPUSHDATE() {
        return PUSHDATE;
    }

    public void setPUSHDATE(String PUSHDATE) {
        this.PUSHDATE = PUSHDATE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MESSAGENO);
        dest.writeString(MESSAGETYPE);
        dest.writeString(TITLE);
        dest.writeString(CONTENT);
        dest.writeLong(DATEFLAG);
        dest.writeString(INPUTDATE);
        dest.writeString(PUSHDATE);
    }

    @Override
    public boolean equals(Object obj) {
        // Two MessageEntity objects with the same MESSAGENO are equal whatever their other fields
        // hold. Any other type falls back to Object.equals, which compares identity.
        if (obj instanceof MessageEntity) {
            return this.MESSAGENO.equals(((MessageEntity) obj).MESSAGENO);
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Equal entities share their MESSAGENO, so they hash alike.
        return MESSAGENO == null ? 0 : MESSAGENO.hashCode();
    }

    // newer push dates sort first
    @Override
    public int compareTo(MessageEntity o) {
        // A new SimpleDateFormat is built on each call. The pattern expects year, month, day,
        // hour, minute and second in that layout. A null PUSHDATE and a parse failure are both
        // caught as Exception.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long toMillis = 0;
        long fromMillis = 0;
        // A PUSHDATE that is missing or fails to parse counts as 0, so that message sorts last.
        try {
            fromMillis = format.parse(this.PUSHDATE).getTime();
        } catch (Exception e) {
        }
        try {
            toMillis = format.parse(o.PUSHDATE).getTime();
        } catch (Exception e) {
        }
        // For example, if this parses to 5000 ms and o to 3000 ms, the result is -1, so this sorts
        // before o. Equal millis give 0, and a smaller value gives 1.
        return fromMillis > toMillis ? -1 : (fromMillis == toMillis ? 0 : 1);
    }

}
