/*
 * Holds the member's traveller list reply: a status, a message and the travellers. Only the inner
 * traveller type can change and be parcelled, so a picked or edited traveller can be written to a
 * Parcel and rebuilt field by field. The local pick flag travels along in that Parcel.
 */
package com.sollenia.youjiujiang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The member's common travellers (member.ashx?action=passengerlist).
 */
public class TravelUser {

    private int status;
    private String returnMsg;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One traveller; passengerDefault 1 marks the default one. choosed is the local pick state of
     * the traveller chooser, not sent by the server. Parcelable, since picked travellers travel back
     * through Intent extras.
     */
    public static class ListBean implements Parcelable {

        private int passengerId;
        private String passengerName;
        private String passengerPhone;
        private String passengerCertNo;
        private int passengerDefault;
        private boolean choosed;

        /**
         * No-argument constructor for travellers not rebuilt from a Parcel.
         */
        public ListBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: an int, three strings, an int, then one
         * byte. If one side changes without the other, values land in the wrong fields.
         */
        protected ListBean(Parcel in) {
            passengerId = in.readInt();
            passengerName = in.readString();
            passengerPhone = in.readString();
            passengerCertNo = in.readString();
            passengerDefault = in.readInt();
            // Any non-zero byte reads as true, matching the 1 or 0 written for choosed.
            choosed = in.readByte() != 0;
        }

        /**
         * Parcelable needs this public static field named CREATOR to rebuild objects; newArray
         * returns an empty typed array of the requested size.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(passengerId);
            dest.writeString(passengerName);
            dest.writeString(passengerPhone);
            dest.writeString(passengerCertNo);
            dest.writeInt(passengerDefault);
            // The boolean goes out as one byte, 1 for true and 0 for false, in last place to match
            // the reading constructor.
            dest.writeByte((byte) (choosed ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        public int getPassengerId() {
            return passengerId;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public void setPassengerName(String passengerName) {
            this.passengerName = passengerName;
        }

        public String getPassengerPhone() {
            return passengerPhone;
        }

        public void setPassengerPhone(String passengerPhone) {
            this.passengerPhone = passengerPhone;
        }

        public String getPassengerCertNo() {
            return passengerCertNo;
        }

        public void setPassengerCertNo(String passengerCertNo) {
            this.passengerCertNo = passengerCertNo;
        }

        public int getPassengerDefault() {
            return passengerDefault;
        }

        public void setPassengerDefault(int passengerDefault) {
            this.passengerDefault = passengerDefault;
        }

        public boolean isChoosed() {
            return choosed;
        }

        /**
         * Only sets the local pick flag; nothing here sends it to the server.
         */
        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }
    }
}
