/*
 * Holds the bag answer: the common answer fields inherited from BaseResponse, plus the lines and
 * the three total rows, each filled by Gson from the JSON key named above it.
 */
package com.lorvilia.mobikul.odoo.model.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.model.generic.KeyValuePairData;

import java.util.List;

/**
 * The customer's bag: its lines and the subtotal, tax and grand total rows.
 */
public class BagResponse extends BaseResponse {

    /**
     * Stays null when the answer has no items key, because Gson sets no value for a missing key.
     */
    @SerializedName("items")
    @Expose
    private List<BagItemData> items;
    @SerializedName("subtotal")
    @Expose
    private KeyValuePairData subtotal;
    @SerializedName("tax")
    @Expose
    private KeyValuePairData tax;
    @SerializedName("grandTotal")
    @Expose
    private KeyValuePairData grandTotal;

    public List<BagItemData> getItems() {
        return items;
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
