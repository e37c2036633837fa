/*
 * Creator restoring SurveyFormSurveyPoint from a Parcel; it holds no state, so one instance serves
 * every call, and neither method reads fields itself.
 */
package survey.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.survicate.surveys.entities.SurveyFormSurveyPoint;

public final class SurveyFormSurveyPointCreator implements Parcelable.Creator<SurveyFormSurveyPoint> {
    @Override public SurveyFormSurveyPoint createFromParcel(Parcel parcel) {
      return new SurveyFormSurveyPoint(parcel);
    }

    @Override public SurveyFormSurveyPoint[] newArray(int size) {
      return new SurveyFormSurveyPoint[size];
    }
}
