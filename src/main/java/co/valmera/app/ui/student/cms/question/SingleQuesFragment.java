/*
 * Shows one question of the running test, found by its index in the hosting InstructionsActivity's
 * question list. The fragment keeps that Question object and edits it in place: the review flag
 * here, and the answer through OptionsAdapter. It works only inside InstructionsActivity, because
 * initViews casts the host activity. The index lives in the arguments, so it is still there when
 * the fragment's view is rebuilt.
 */
package co.valmera.app.ui.student.cms.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.cms.test.Question;
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity;

import app.base.BaseFragment;
import app.question.di.QuestionPresenter;
import app.question.di.QuestionView;

import javax.inject.Inject;

/**
 * A question of the test being taken: its text and options (a tap picks one), and a mark to come
 * back to it for review.
 */
public class SingleQuesFragment extends BaseFragment implements QuestionView {

    private static final String PARAM_INDEX = "param_index";

    @Inject
    public QuestionPresenter<QuestionView> presenter;

    public TextView tv_question_number;
    public TextView tv_question;
    public TextView tv_review;
    public RecyclerView rv_options;

    private Question question;

    /**
     * index is the question's position in the activity's list, counted from 0.
     */
    public static SingleQuesFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt(PARAM_INDEX, index);
        SingleQuesFragment fragment = new SingleQuesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_question, container, false);
        // Binding, then injection, then attach; the presenter is null until inject runs.
        setUnbinder(ButterKnife.bind(this, view));
        getComponent().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void initViews(View view) {
        // requireArguments throws if the fragment was made without newInstance.
        int index = requireArguments().getInt(PARAM_INDEX);
        // Any other host activity fails here with a ClassCastException.
        InstructionsActivity test = (InstructionsActivity) requireActivity();
        question = test.getQuestions().get(index);
        // Index 2 of 5 questions shows as question 3 of 5.
        tv_question_number.setText(getString(R.string.question_of, index + 1, test.getQuestions().size()));
        tv_question.setText(question.getText());
        rv_options.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv_options.setAdapter(new OptionsAdapter(requireContext(), question));
        // The label comes from the shared Question, so a rebuilt view keeps an earlier mark.
        showReviewed();
        setDataLoaded(true);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    public Question getQuestion() {
        return question;
    }

    public void onReviewClicked() {
        // Each tap flips the flag, and the label is redrawn at once.
        question.setReviewed(!question.isReviewed());
        showReviewed();
    }

    private void showReviewed() {
        tv_review.setText(question.isReviewed() ? R.string.marked_for_review : R.string.mark_for_review);
    }
}
