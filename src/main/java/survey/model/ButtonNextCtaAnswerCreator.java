/*
 * Creator that Android uses to restore ButtonNextCtaAnswer objects; field reading lives in the
 * entity's Parcel constructor, while newArray only allocates size null slots.
 */
package survey.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.survicate.surveys.entities.ButtonNextCtaAnswer;

public final class ButtonNextCtaAnswerCreator implements Parcelable.Creator<ButtonNextCtaAnswer> {
    @Override public ButtonNextCtaAnswer createFromParcel(Parcel parcel) {
      return new ButtonNextCtaAnswer(parcel);
    }

    @Override public ButtonNextCtaAnswer[] newArray(int size) {
      return new ButtonNextCtaAnswer[size];
    }
}
