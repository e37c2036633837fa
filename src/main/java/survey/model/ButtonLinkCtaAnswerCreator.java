/*
 * Lets Android unparcel ButtonLinkCtaAnswer: createFromParcel delegates to the entity's Parcel
 * constructor, which does all reading, and newArray returns a typed array of null slots.
 */
package survey.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.survicate.surveys.entities.ButtonLinkCtaAnswer;

public final class ButtonLinkCtaAnswerCreator implements Parcelable.Creator<ButtonLinkCtaAnswer> {
    @Override public ButtonLinkCtaAnswer createFromParcel(Parcel parcel) {
      return new ButtonLinkCtaAnswer(parcel);
    }

    @Override public ButtonLinkCtaAnswer[] newArray(int size) {
      return new ButtonLinkCtaAnswer[size];
    }
}
