/*
 * Shows one plain single-choice option. The constructor finds the radio button and the label and
 * applies the color scheme once. bind() then updates the text, the checked state and the click
 * listener each time the holder is reused for another answer.
 */
package survey.ui.singlechoice;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.survicate.surveys.entities.QuestionPointAnswer;
import com.survicate.surveys.presentation.theming.SelectableTextColorStates;

import app.survey.sdk.Ids;

import app.survey.sdk.ui.theme.OptionDrawable;
import app.survey.sdk.ui.theme.RoundedOptionDrawable;
import app.survey.sdk.ui.theme.DefaultOptionDrawable;

import survey.model.ColorScheme;

public class SingleChoiceViewHolder extends RecyclerView.ViewHolder {

   public RadioButton radioButton;
   public TextView textView;

   /**
    * The inflated root must be a CardView, because its background color is set through a cast.
    */
   public SingleChoiceViewHolder(View itemView, ColorScheme theme, boolean isThemeRounded) {
      super(itemView);
      radioButton = itemView.findViewById(Ids.survicate_option_button);
      OptionDrawable drawable = isThemeRounded ? new RoundedOptionDrawable(itemView.getContext(), theme)
              : new DefaultOptionDrawable(itemView.getContext(), theme);
      radioButton.setButtonDrawable(drawable);
      textView = itemView.findViewById(Ids.survicate_option_text);
      // Label color comes from SelectableTextColorStates, and bind() toggles the label's selected
      // state together with the radio button.
      textView.setTextColor(new SelectableTextColorStates(theme));
      ((CardView) itemView).setCardBackgroundColor(theme.bgSecondary);
   }

   public void bind(QuestionPointAnswer answer, boolean isSelected, View.OnClickListener optionClickListener) {
      textView.setText(answer.c);
      textView.setSelected(isSelected);
      radioButton.setChecked(isSelected);
      // Unlike the comment row, where the listener goes on an inner container, here the whole card
      // receives the clicks.
      itemView.setOnClickListener(optionClickListener);
   }
}
