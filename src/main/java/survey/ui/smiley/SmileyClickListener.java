/*
 * Forwards a tap on one smiley to its fragment: at click time it looks up the answer by this
 * listener's label in the fragment's answersByValue map, then submits that answer.
 */
package survey.ui.smiley;

import android.view.View;

import app.survey.ui.DebouncedClickListener;

public class SmileyClickListener extends DebouncedClickListener {
   public final SmileyFragment fragment;
   public final String value;

   public SmileyClickListener(SmileyFragment fragment, String value) {
      this.fragment = fragment;
      this.value = value;
   }

   @Override
   public void onSingleClick(View v) {
      SmileyFragment.onAnswerSelected(fragment, SmileyFragment.getAnswersByValue(fragment).get(value));
   }
}
