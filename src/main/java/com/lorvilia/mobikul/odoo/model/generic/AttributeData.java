package com.lorvilia.mobikul.odoo.model.generic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A product attribute the customer picks a value of: its id, its name, how it is shown ("color",
 * "radio", "select" or "hidden") and its values, in the order the picker lists them. Parcelable because a
 * parcelled product writes it.
 */
public class AttributeData implements Parcelable {

    @SerializedName("attributeId")
    @Expose
    private String attributeId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Starts empty for answers without the key. A parcel that holds a null list reads back null,
     * not an empty list.
     */
    @SerializedName("attributeOptionDatas")
    @Expose
    private List<AttributeOptionData> attributeOptionDatas = new ArrayList<>();

    /**
     * Gson builds instances through this constructor, so the field initializer above runs.
     */
    public AttributeData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Changing one side without the other shifts
     * every later field.
     */
    protected AttributeData(Parcel in) {
        attributeId = in.readString();
        name = in.readString();
        type = in.readString();
        // Each option is rebuilt with its own CREATOR, which pairs with writeTypedList.
        attributeOptionDatas = in.createTypedArrayList(AttributeOptionData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attributeId);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeTypedList(attributeOptionDatas);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AttributeData> CREATOR = new Creator<AttributeData>() {
        @Override
        public AttributeData createFromParcel(Parcel in) {
            return new AttributeData(in);
        }

        @Override
        public AttributeData[] newArray(int size) {
            return new AttributeData[size];
        }
    };

    public String getAttributeId() {
        return attributeId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<AttributeOptionData> getAttributeOptionDatas() {
        return attributeOptionDatas;
    }
}
