package com.survicate.surveys.entities;

import android.os.Parcel;

/**
 * Stand-in for an entity of the Survicate survey SDK, which no registry serves: the module's
 * parcel factory makes it; the jobs show no call-to-action or form points, so it holds nothing.
 */
public class SurveyFormField {

    public SurveyFormField(Parcel parcel) {
    }
}
