/*
 * Holds one bag or order-review line as the server sends it and moves it through a Parcel
 * unchanged. Money values arrive as ready-made display strings, so the line is shown without any
 * arithmetic. qty is the only number, and it is exposed to data binding through @Bindable.
 */
package com.lorvilia.mobikul.odoo.model.cart;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of the bag (and of the order review): its id (to change or remove the line), the
 * product's template id (to open it), product name and thumbnail, quantity, and the unit price,
 * reduced price, discount and line total as display texts, with an optional message about the
 * line. Parcelable because a parcelled order review writes its lines.
 */
public class BagItemData extends BaseObservable implements Parcelable {

    @SerializedName("lineId")
    @Expose
    private String lineId;
    @SerializedName("templateId")
    @Expose
    private String templateId;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("thumbNail")
    @Expose
    private String thumbNail;
    /**
     * Count of the product on this line; 0 if the JSON leaves it out.
     */
    @SerializedName("qty")
    @Expose
    private int qty;
    /**
     * Unit price before any reduction, kept as formatted text; priceReduce, discount and total
     * below are texts of the same kind.
     */
    @SerializedName("priceUnit")
    @Expose
    private String priceUnit;
    @SerializedName("priceReduce")
    @Expose
    private String priceReduce;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("message")
    @Expose
    private String message;

    public BagItemData() {
    }

    /**
     * Reads the ten fields in writeToParcel's order. qty is the only int and comes fifth, between
     * thumbNail and priceUnit. A change on one side without the other shifts every later field.
     */
    protected BagItemData(Parcel in) {
        lineId = in.readString();
        templateId = in.readString();
        productName = in.readString();
        thumbNail = in.readString();
        qty = in.readInt();
        priceUnit = in.readString();
        priceReduce = in.readString();
        discount = in.readString();
        total = in.readString();
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lineId);
        dest.writeString(templateId);
        dest.writeString(productName);
        dest.writeString(thumbNail);
        dest.writeInt(qty);
        dest.writeString(priceUnit);
        dest.writeString(priceReduce);
        dest.writeString(discount);
        dest.writeString(total);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR that the Parcel framework looks up to rebuild lines, for instance when
     * OrderReviewResponse reads its list with createTypedArrayList(BagItemData.CREATOR).
     */
    public static final Creator<BagItemData> CREATOR = new Creator<BagItemData>() {
        @Override
        public BagItemData createFromParcel(Parcel in) {
            return new BagItemData(in);
        }

        @Override
        public BagItemData[] newArray(int size) {
            return new BagItemData[size];
        }
    };

    public String getLineId() {
        return lineId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getProductName() {
        return productName;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    @Bindable
    public int getQty() {
        return qty;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getPriceReduce() {
        return priceReduce;
    }

    public String getDiscount() {
        return discount;
    }

    public String getTotal() {
        return total;
    }

    public String getMessage() {
        return message;
    }
}
