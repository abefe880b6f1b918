package com.lorvilia.mobikul.odoo.model.generic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A country the shop delivers to or a seller can be based in: its id, its name and its states
 * (none for a country without).
 */
public class CountryData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Starts empty, so a country sent without states gives an empty list rather than null.
     */
    @SerializedName("states")
    @Expose
    private List<StateData> states = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<StateData> getStates() {
        return states;
    }
}
