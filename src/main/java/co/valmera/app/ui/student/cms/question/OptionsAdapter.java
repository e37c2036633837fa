/*
 * Shows a question's options in list order and stores the tapped option's id as the question's
 * answer. The row whose id equals the answer gets the filled green circle, and every other row
 * gets the outlined one. The Question here is the activity's own object, so the pick is exactly
 * what is later handed in.
 */
package co.valmera.app.ui.student.cms.question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.cms.test.Question;

/**
 * The options of a question; the one picked is the student's answer.
 */
public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionsViewHolder> {

    private final Context context;
    private final Question question;

    public OptionsAdapter(Context context, Question question) {
        this.context = context;
        this.question = question;
    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question_option, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, int position) {
        // The position indexes getOptions() directly, and getItemCount uses the same list's size.
        NameId option = question.getOptions().get(position);
        holder.tv_option.setText(option.getName());
        // At most the option whose id matches is drawn as picked; before any pick, no row has to
        // match.
        holder.rl_selected.setBackgroundResource(option.getId() == question.getAnswer()
                ? R.drawable.shape_circle_filled_green : R.drawable.shape_circle_filled_white_gray_outline);
    }

    @Override
    public int getItemCount() {
        return question.getOptions().size();
    }

    public class OptionsViewHolder extends RecyclerView.ViewHolder {
        public View ll_option;
        public TextView tv_option;
        public View rl_selected;

        public OptionsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A tap on the row picks its option.
         */
        public void onRootViewClicked() {
            // NO_POSITION means the holder is not bound to a row right now; ignoring the tap
            // avoids a get(-1).
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                question.setAnswer(question.getOptions().get(getAdapterPosition()).getId());
                // A full refresh is needed because the previously picked row must lose its green
                // circle too.
                notifyDataSetChanged();
            }
        }

        /**
         * A touch on the option's text picks it too; the touch goes on to the row.
         */
        public boolean onOptionClick() {
            onRootViewClicked();
            // Tapping the already picked option sets the same id again, so nothing changes.
            return false;
        }
    }
}
