/*
 * Updates the activity's donut progress indicator each time the message text changes. The
 * indicator's bottom text shows a count of message parts.
 */
package app.tutor.messaging;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity;

public class MessageLengthWatcher implements TextWatcher {
    public final CreateMessageActivity activity;

    public MessageLengthWatcher(CreateMessageActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        // Empty text sets the progress to zero and the count to "0", and skips the part counting
        // below.
        if (TextUtils.isEmpty(s.toString())) {
            activity.donut_progress.setProgress(0);
            activity.donut_progress.setInnerBottomText("0");
            return;
        }

        int MESSAGE_SIZE = 160;

        // Counts SMS parts: the first part holds up to 100 characters, each further part 160
        int length = s.length(), pagingOnChars = 1;
        // Texts of up to 100 characters fit in one part. The ring's maximum is set to 100, so its
        // progress is the text length out of 100.
        if(length < 101) {
            activity.donut_progress.setMax(100);
            activity.donut_progress.setProgress(s.length());
            activity.donut_progress.setInnerBottomText("" + pagingOnChars);
        } else {
            length -= 101;
            // Counts the characters after the first 101 in whole 160-character blocks, then adds
            // 2. For 101 characters: (0/160)+2 = 2 parts. For 261 characters: (160/160)+2 = 3
            // parts.
            int listCount = (length / MESSAGE_SIZE);
            activity.donut_progress.setMax(MESSAGE_SIZE);
            activity.donut_progress.setProgress(s.length() + 60);
            activity.donut_progress.setInnerBottomText("" + ((listCount + 1) + 1));
        }
    }
}
