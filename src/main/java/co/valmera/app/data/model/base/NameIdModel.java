/*
 * Gson target for a response whose data array holds id-name pairs; getList is null when data is
 * absent.
 */
package co.valmera.app.data.model.base;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Data model of the backend API; it holds the fields that the screens built so far read.
 */
public class NameIdModel {

    @SerializedName("data")
    private ArrayList<NameId> list;

    public ArrayList<NameId> getList() {
        return list;
    }
}
