/*
 * Android unparcels SurveyFormField through this creator; createFromParcel hands the Parcel to the
 * entity constructor, and newArray returns size null slots.
 */
package survey.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.survicate.surveys.entities.SurveyFormField;

public final class SurveyFormFieldCreator implements Parcelable.Creator<SurveyFormField> {
    @Override public SurveyFormField createFromParcel(Parcel parcel) {
      return new SurveyFormField(parcel);
    }

    @Override public SurveyFormField[] newArray(int size) {
      return new SurveyFormField[size];
    }
}
