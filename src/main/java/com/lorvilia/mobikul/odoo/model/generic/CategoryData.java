package com.lorvilia.mobikul.odoo.model.generic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the category tree in the drawer: id, name, icon and its child categories (empty for a
 * leaf). Parcelable because a category with children is handed to the sub-category screen in an
 * Intent, and the home page response that holds the tree travels in one too.
 */
public class CategoryData implements Parcelable {

    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("icon")
    @Expose
    private String icon;
    /**
     * Empty for a leaf, so a node has children exactly when this list is non-empty.
     */
    @SerializedName("children")
    @Expose
    private List<CategoryData> children = new ArrayList<>();

    public CategoryData() {
    }

    /**
     * Reads in the same order as writeToParcel: id, name, icon, then children.
     */
    protected CategoryData(Parcel in) {
        categoryId = in.readString();
        name = in.readString();
        icon = in.readString();
        // The children are read recursively with this class's own CREATOR, so the whole subtree
        // travels with the node and the parcel grows with the tree's size.
        children = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryId);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeTypedList(children);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CategoryData> CREATOR = new Creator<CategoryData>() {
        @Override
        public CategoryData createFromParcel(Parcel in) {
            return new CategoryData(in);
        }

        @Override
        public CategoryData[] newArray(int size) {
            return new CategoryData[size];
        }
    };

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<CategoryData> getChildren() {
        return children;
    }
}
