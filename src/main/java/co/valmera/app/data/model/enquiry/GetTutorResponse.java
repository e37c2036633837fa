/*
 * Unwraps a data object holding list, a list of NameId entries; the same shape serves sources,
 * subjects and tutors.
 */
package co.valmera.app.data.model.enquiry;

import co.valmera.app.data.model.base.NameId;

import java.util.ArrayList;

/**
 * A list of names with ids: the enquiry sources, the subjects, or the organisation's tutors.
 */
public class GetTutorResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private ArrayList<NameId> list;

        public ArrayList<NameId> getList() {
            return list;
        }
    }
}
