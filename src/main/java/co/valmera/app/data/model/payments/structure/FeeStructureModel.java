/*
 * Maps the response's data array onto a list of FeeStructure. getStructures() hands out that list
 * itself, or null if it was absent.
 */
package co.valmera.app.data.model.payments.structure;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The tutor's fee structures.
 */
public class FeeStructureModel {

    @SerializedName("data")
    private ArrayList<FeeStructure> structures;

    public ArrayList<FeeStructure> getStructures() {
        return structures;
    }
}
