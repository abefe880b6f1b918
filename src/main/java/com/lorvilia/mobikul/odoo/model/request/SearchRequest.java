package com.lorvilia.mobikul.odoo.model.request;

import com.lorvilia.mobikul.odoo.helper.CatalogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of a product search: the text typed, which page of the matches (offset, limit) and the kind
 * of catalog request, sent by its constant name (e.g. "SEARCH_QUERY").
 */
public class SearchRequest {
    //region primitive
    private final String KEY_QUERY = "query";
    private final String KEY_OFFSET = "offset";
    private final String KEY_LIMIT = "limit";
    private final String KEY_TYPE = "type";

    private String query;
    private int offset;
    private int limit;
    private CatalogHelper.CatalogProductRequestType type;
    //endregion

    //region constructors
    public SearchRequest(String query, int offset, int limit, CatalogHelper.CatalogProductRequestType type) {
        this.query = query;
        this.offset = offset;
        this.limit = limit;
        this.type = type;
    }
    //endregion

    @Override
    public String toString() {
        JSONObject data = new JSONObject();
        try {
            // A null query drops the query key from the body.
            data.put(KEY_QUERY, query);
            // Offset and limit are sent unchanged, with no range check here.
            data.put(KEY_OFFSET, offset);
            data.put(KEY_LIMIT, limit);
            // The constant's name goes over the wire, so renaming a CatalogProductRequestType
            // constant changes the body. A null type throws NullPointerException here, which the
            // JSONException catch does not stop.
            data.put(KEY_TYPE, type.name());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data.toString();
    }
}
