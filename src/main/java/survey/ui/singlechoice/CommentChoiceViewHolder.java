/*
 * Shows one single-choice option that carries a free-text comment field: the constructor finds the
 * radio button, label, clickable container and comment input and applies the color scheme once,
 * and bind() runs for each answer the holder displays. Because RecyclerView reuses holders, bind()
 * swaps the text watcher so that edits land only on the answer currently bound. It also shows the
 * field only while the option is selected.
 */
package survey.ui.singlechoice;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import app.survey.sdk.ui.theme.CommentInputDrawable;

import survey.model.ColorScheme;

public class CommentChoiceViewHolder extends RecyclerView.ViewHolder {

   public final RadioButton radioButton;
   public final TextView textView;
   public final View itemContainer;
   public final EditText commentInput;
   public TextWatcher commentWatcher;

   public CommentChoiceViewHolder(View itemView, ColorScheme theme, boolean isThemeRounded) {
      super(itemView);
      radioButton = itemView.findViewById(Ids.survicate_option_button);
      textView = itemView.findViewById(Ids.survicate_option_text);
      itemContainer = itemView.findViewById(Ids.survicate_item_view);
      commentInput = itemView.findViewById(Ids.survicate_comment_input);
      // isThemeRounded picks the rounded or the default radio drawable, and both are built from
      // the same scheme.
      OptionDrawable drawable = isThemeRounded ? new RoundedOptionDrawable(itemView.getContext(), theme)
              : new DefaultOptionDrawable(itemView.getContext(), theme);
      radioButton.setButtonDrawable(drawable);
      textView.setTextColor(new SelectableTextColorStates(theme));
      commentInput.setBackground(new CommentInputDrawable(itemView.getContext(), theme));
      commentInput.setTextColor(theme.textSecondary);
      ((CardView) itemView.findViewById(Ids.survicate_item_view)).setCardBackgroundColor(theme.bgSecondary);
      ((CardView) itemView).setCardBackgroundColor(theme.bgSecondary);
   }

   public void bind(QuestionPointAnswer answer, boolean isSelected,
                    View.OnClickListener optionClickListener) {
      textView.setText(answer.c);
      textView.setSelected(isSelected);
      radioButton.setChecked(isSelected);
      itemContainer.setOnClickListener(optionClickListener);
      // The old watcher must come off before setText, otherwise writing answer.f into the field
      // would fire the watcher created for whichever answer this holder showed before.
      commentInput.removeTextChangedListener(commentWatcher);
      commentInput.setText(answer.f);
      // A fresh watcher is tied to this holder and the newly bound answer, and it is kept in
      // commentWatcher so the next bind can remove it.
      commentWatcher = new CommentTextWatcher(this, answer);
      commentInput.addTextChangedListener(commentWatcher);
      // GONE lets unselected options take no space; selecting an option makes the adapter rebind
      // the row, which is when the field appears.
      commentInput.setVisibility(isSelected ? View.VISIBLE : View.GONE);
   }
}
