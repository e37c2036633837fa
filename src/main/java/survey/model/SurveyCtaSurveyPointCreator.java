/*
 * Parcelable.Creator for SurveyCtaSurveyPoint: rebuilding from a Parcel is left to the entity's
 * constructor, and newArray just sizes a typed array.
 */
package survey.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.survicate.surveys.entities.SurveyCtaSurveyPoint;

public final class SurveyCtaSurveyPointCreator implements Parcelable.Creator<SurveyCtaSurveyPoint> {
    @Override public SurveyCtaSurveyPoint createFromParcel(Parcel parcel) {
      return new SurveyCtaSurveyPoint(parcel);
    }

    @Override public SurveyCtaSurveyPoint[] newArray(int size) {
      return new SurveyCtaSurveyPoint[size];
    }
}
