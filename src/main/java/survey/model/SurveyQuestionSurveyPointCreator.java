/*
 * Parcelable.Creator for SurveyQuestionSurveyPoint: Android calls createFromParcel to restore one
 * through its Parcel constructor, and newArray when it needs a typed array whose slots start null.
 */
package survey.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.survicate.surveys.entities.SurveyQuestionSurveyPoint;

public final class SurveyQuestionSurveyPointCreator implements Parcelable.Creator<SurveyQuestionSurveyPoint> {
    @Override public SurveyQuestionSurveyPoint createFromParcel(Parcel parcel) {
      return new SurveyQuestionSurveyPoint(parcel);
    }

    @Override public SurveyQuestionSurveyPoint[] newArray(int size) {
      return new SurveyQuestionSurveyPoint[size];
    }
}
