/*
 * Bridges Android's Parcel machinery to SurveyNpsSurveyPoint: createFromParcel calls the Parcel
 * constructor, and newArray allocates an unfilled array of the requested size.
 */
package survey.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.survicate.surveys.entities.SurveyNpsSurveyPoint;

public final class SurveyNpsSurveyPointCreator implements Parcelable.Creator<SurveyNpsSurveyPoint> {
    @Override public SurveyNpsSurveyPoint createFromParcel(Parcel parcel) {
      return new SurveyNpsSurveyPoint(parcel);
    }

    @Override public SurveyNpsSurveyPoint[] newArray(int size) {
      return new SurveyNpsSurveyPoint[size];
    }
}
