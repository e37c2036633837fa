/*
 * Gson target that unwraps data into DrasaVex, which holds the co-owners as BatchOwner entries and
 * the permission rows as BatchCoownerSettingsModel, whose values a screen can change with
 * setValue.
 */
package co.valmera.app.data.model.batch.settings;

import co.valmera.app.data.model.batch.list.BatchCoownerSettingsModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A batch's settings: its co-owners (the faculty who teach it with its owner) and what they may
 * do in it.
 */
public class DrasaVexModel {

    @SerializedName("data")
    private DrasaVex drasaVex;

    public DrasaVex getDrasaVex() {
        return drasaVex;
    }

    /**
     * Static so Gson can build it; either list is null when absent.
     */
    public static class DrasaVex {

        private ArrayList<BatchOwner> coowners;
        private ArrayList<BatchCoownerSettingsModel> permissions;

        public ArrayList<BatchOwner> getCoowners() {
            return coowners;
        }

        public ArrayList<BatchCoownerSettingsModel> getPermissions() {
            return permissions;
        }
    }
}
