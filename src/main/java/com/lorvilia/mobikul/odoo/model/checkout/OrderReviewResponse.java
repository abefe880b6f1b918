/*
 * Combines the common answer fields with the order under review, and carries the whole order
 * through a Parcel. The parcel holds BaseResponse's fields first, then the lines as a typed list,
 * the two addresses and the acquirer as texts, and the four nested parcelables, each of which
 * writes its own fields. Reading walks the same sequence.
 */
package com.lorvilia.mobikul.odoo.model.checkout;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.model.cart.BagItemData;
import com.lorvilia.mobikul.odoo.model.generic.KeyValuePairData;

import java.util.List;

/**
 * The order as the customer reviews it before paying: lines, shipping and billing address, payment
 * acquirer, delivery and the subtotal, tax and grand total rows. Parcelable because the order review
 * screen gets it in its arguments.
 */
public class OrderReviewResponse extends BaseResponse {

    @SerializedName("items")
    @Expose
    private List<BagItemData> items;
    @SerializedName("shippingAddress")
    @Expose
    private String shippingAddress;
    @SerializedName("billingAddress")
    @Expose
    private String billingAddress;
    @SerializedName("paymentAcquirer")
    @Expose
    private String paymentAcquirer;
    @SerializedName("delivery")
    @Expose
    private Delivery delivery;
    @SerializedName("subtotal")
    @Expose
    private KeyValuePairData subtotal;
    @SerializedName("tax")
    @Expose
    private KeyValuePairData tax;
    @SerializedName("grandTotal")
    @Expose
    private KeyValuePairData grandTotal;

    /**
     * Gson builds the object with this no-argument constructor before it fills the fields from
     * JSON.
     */
    public OrderReviewResponse() {
    }

    /**
     * Reads the base fields first, then this class's fields in the order writeToParcel writes them.
     */
    protected OrderReviewResponse(Parcel in) {
        super(in);
        // createTypedArrayList rebuilds each line with BagItemData.CREATOR and returns null when a
        // null list was written.
        items = in.createTypedArrayList(BagItemData.CREATOR);
        shippingAddress = in.readString();
        billingAddress = in.readString();
        paymentAcquirer = in.readString();
        // The class loader of each expected class lets readParcelable find the CREATOR of the
        // class named in the parcel; a null written by writeParcelable reads back as null.
        delivery = in.readParcelable(Delivery.class.getClassLoader());
        subtotal = in.readParcelable(KeyValuePairData.class.getClassLoader());
        tax = in.readParcelable(KeyValuePairData.class.getClassLoader());
        grandTotal = in.readParcelable(KeyValuePairData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes no class names, only each line's fields, which is why the reader
        // must be given BagItemData.CREATOR.
        dest.writeTypedList(items);
        dest.writeString(shippingAddress);
        dest.writeString(billingAddress);
        dest.writeString(paymentAcquirer);
        // writeParcelable writes the object's class name before its fields so that the reader can
        // rebuild it; flags are passed on unchanged to the nested objects.
        dest.writeParcelable(delivery, flags);
        dest.writeParcelable(subtotal, flags);
        dest.writeParcelable(tax, flags);
        dest.writeParcelable(grandTotal, flags);
    }

    /**
     * The Parcel framework looks up this static CREATOR to rebuild the whole response, for
     * instance when the order review screen reads it from its arguments.
     */
    public static final Creator<OrderReviewResponse> CREATOR = new Creator<OrderReviewResponse>() {
        @Override
        public OrderReviewResponse createFromParcel(Parcel in) {
            return new OrderReviewResponse(in);
        }

        @Override
        public OrderReviewResponse[] newArray(int size) {
            return new OrderReviewResponse[size];
        }
    };

    public List<BagItemData> getItems() {
        return items;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public String getPaymentAcquirer() {
        return paymentAcquirer;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public KeyValuePairData getSubtotal() {
        return subtotal;
    }

    public KeyValuePairData getTax() {
        return tax;
    }

    public KeyValuePairData getGrandTotal() {
        return grandTotal;
    }
}
