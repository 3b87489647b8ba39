/*
 * Holds one category row (key, display value, int audit state, checked flag) and makes it
 * Parcelable, so it can be passed in a Parcel. writeToParcel and the protected Parcel constructor
 * work as a pair: they write and read the same five fields in the same order. CREATOR is the
 * static entry point the Parcelable mechanism uses to rebuild instances and arrays from a Parcel.
 */
package com.elderix.tutuyue.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A skill category of the home tab (type of the base config); audit_state 60 or 61 marks
 * its review state.
 */
public class TypeBean implements Parcelable {

    private Long _id;
    private String group_key;
    private String group_values;
    /**
     * audit_state reads 0 when never set, and the class places no limit on its value.
     */
    private int audit_state;
    private boolean checked;

    public TypeBean(Long _id, String group_key, String group_values, int audit_state, boolean checked) {
        this._id = _id;
        this.group_key = group_key;
        this.group_values = group_values;
        this.audit_state = audit_state;
        this.checked = checked;
    }

    public TypeBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getGroup_key() {
        return group_key;
    }

    public void setGroup_key(String group_key) {
        this.group_key = group_key;
    }

    public String getGroup_values() {
        return group_values;
    }

    public void setGroup_values(String group_values) {
        this.group_values = group_values;
    }

    public int getAudit_state() {
        return audit_state;
    }

    public void setAudit_state(int audit_state) {
        this.audit_state = audit_state;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed _id because it tags the value's type and can record
        // null, which writeLong cannot.
        dest.writeValue(this._id);
        dest.writeString(this.group_key);
        dest.writeString(this.group_values);
        dest.writeInt(this.audit_state);
        // The flag goes out as one byte, 1 for true and 0 for false. The reader below treats any
        // nonzero byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. A new field must be added at
     * the same position in both places, or every field after it reads the wrong data.
     */
    protected TypeBean(Parcel in) {
        // readValue uses the given class loader to restore the value and returns null where null
        // was written, so a null _id survives the round trip.
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.group_key = in.readString();
        this.group_values = in.readString();
        this.audit_state = in.readInt();
        this.checked = in.readByte() != 0;
    }

    /**
     * CREATOR must stay public, static, final and named exactly so for the Parcelable mechanism to
     * find it.
     */
    public static final Creator<TypeBean> CREATOR = new Creator<TypeBean>() {
        @Override
        public TypeBean createFromParcel(Parcel source) {
            return new TypeBean(source);
        }

        @Override
        public TypeBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for the caller to fill.
            return new TypeBean[size];
        }
    };
}
