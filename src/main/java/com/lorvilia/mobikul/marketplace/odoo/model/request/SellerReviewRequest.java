package com.lorvilia.mobikul.marketplace.odoo.model.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON body for a seller review. The grade goes under "rating".
 */
public class SellerReviewRequest {
    private float grade;
    private String title;
    private String msg;
    private static final String KEY_GRADE = "rating";
    private static final String KEY_TITLE = "title";
    /**
     * Holds the key for the message text. The wire key is "msg", whatever this constant is named.
     */
    private static final String KEY_MAG = "msg";

    /**
     * The grade is not range-checked here. Any float, including zero or negative, is passed
     * through as given.
     */
    public SellerReviewRequest(float grade, String title, String msg) {
        this.grade = grade;
        this.title = title;
        this.msg = msg;
    }

    public float getGrade() {
        return grade;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * Writes rating, title and msg in that order. A null title or msg becomes "" rather than a
     * missing key.
     */
    @Override
    public String toString() {
        JSONObject resultantJsonObject = new JSONObject();
        try {
            resultantJsonObject.put(KEY_GRADE, getGrade());
            resultantJsonObject.put(KEY_TITLE, getTitle());
            resultantJsonObject.put(KEY_MAG, getMsg());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultantJsonObject.toString();
    }
}
