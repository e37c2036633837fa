/*
 * Shows one row per day passed in through newInstance, lets the tutor switch days on and set their
 * class times, then hands the edited list to the host activity. The days travel as a parcelable
 * list in the arguments. initViews reads them back and gives them to DaysAdapter, which changes
 * the Day objects in place. bindViews binds the views, has the component inject the presenter and
 * then attaches the presenter, in that order. On done, the list must have at least one selected
 * day with sane times before BatchTimingListener.onDaysSelected receives it.
 */
package co.valmera.app.ui.tutor.createbatch.batchtiming;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.valmera.app.data.model.days.Day;
import co.nedstark.icsa.R;

import app.base.BaseFragment;
import app.tutor.batchtiming.BatchTimingPresenter;
import app.tutor.batchtiming.BatchTimingView;
import app.deeplink2.DateUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class BatchTimingFragment extends BaseFragment implements BatchTimingView {

    public static final String TAG = BatchTimingFragment.class.getSimpleName();
    private static final String PARAM_DAYS = "param_days";

    @Inject
    public BatchTimingPresenter<BatchTimingView> presenter;

    public BatchTimingListener listener;

    public DaysAdapter daysAdapter;

    public RecyclerView rv_days;

    public Button b_done;

    public BatchTimingFragment() { }

    /**
     * Stores the list under PARAM_DAYS, the key initViews reads, so the days come back whenever
     * the fragment is rebuilt from its arguments.
     */
    public static BatchTimingFragment newInstance(ArrayList<Day> daysBatch) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(PARAM_DAYS, daysBatch);
        BatchTimingFragment fragment = new BatchTimingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement BatchTimingListener; any other host fails here at
        // attach time rather than at the first done click.
        if (context instanceof BatchTimingListener) {
            listener = (BatchTimingListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_batch_timings, container, false);
        bindViews(view);
        return view;
    }

    public final void bindViews(View view) {
        Unbinder unbinder = ButterKnife.bind(this, view);
        setUnbinder(unbinder);
        // Injection must come before attachView, as presenter stays null until the component fills
        // it.
        getComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews(View view) {
        ArrayList<Day> days = getArguments().getParcelableArrayList(PARAM_DAYS);
        rv_days.setHasFixedSize(true);
        rv_days.setLayoutManager(new LinearLayoutManager(getActivity()));
        daysAdapter = new DaysAdapter(this, days, true);
        rv_days.setAdapter(daysAdapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public void onDoneClicked() {
        // Zero selected days stops here with a message; otherwise only the selected days' times
        // are checked.
        if(Day.getSelectedDaysCount(daysAdapter.getDays()) < 1) {
            showMessage("Select atleast one day for Class");
        }else{
            if(areTimingsValid(daysAdapter.getDays())){
                listener.onDaysSelected(daysAdapter.getDays());
            }else{
                showMessage(getString(R.string.batch_time_invalid));
            }
        }
    }

    // A selected day is invalid when its end time equals or precedes its start time.
    public final boolean areTimingsValid(ArrayList<Day> days) {
        boolean valid = true;
        for(Day day: days) {
            if(day.isSelected()){
                // Equal strings are caught without parsing. Otherwise both times are parsed by
                // DateUtils.toDate, so a start that parses to 9:00 with an end of 8:30 fails,
                // while 9:00 to 10:00 passes. The first bad day ends the loop.
                if(day.getDayStartTime().equals(day.getDayEndTime()) || DateUtils.toDate(day.getDayEndTime()).before(DateUtils.toDate(day.getDayStartTime()))){
                    valid = false;
                    break;
                }
            }
        }
        return valid;
    }

    public interface BatchTimingListener {
        void onDaysSelected(ArrayList<Day> days);
    }

}
