/*
 * Bottom-sheet dialog where the user picks recipient, batch and course filters from three checkbox
 * lists and applies them to the hosting SelectRecipientActivity. The lists and three id-keyed
 * selection maps come from the constructor or, after recreation, from the saved bundle.
 * setupAdapters gives them to one FilterCheckboxAdapter per list, and setupListeners wires the
 * buttons. Checkbox changes arrive in onItemCheckedChanged and update the maps. The view-all links
 * open ShowAllFiltersActivity, whose result replaces a map in onActivityResult. Apply hands the
 * lists and maps to the activity.
 */
package app.chat.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.data.model.chatV2.filters.UserType;
import co.valmera.app.ui.common.chat.chatwindow.FilterCheckboxAdapter;
import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity;
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity;
import co.nedstark.icsa.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterBottomSheet extends BottomSheetDialogFragment implements FilterCheckboxAdapter.FilterItemListener {

    public RecyclerView recipientsRecyclerView, batchesRecyclerView, coursesRecyclerView;
    public ImageView closeButton;
    public TextView viewAllBatchesText, viewAllCoursesText;
    public TextView clearFiltersText, batchesSelectedText, coursesSelectedText;
    public Button applyButton;
    public FilterCheckboxAdapter recipientAdapter, batchAdapter, courseAdapter;
    public Dialog dialog;
    /**
     * Item lists shown by the three adapters; positions reported to onItemCheckedChanged index
     * into these.
     */
    public List<UserType> recipients = new ArrayList<>();
    public List<UserType> batches = new ArrayList<>();
    public List<UserType> courses = new ArrayList<>();
    /**
     * Selected items keyed by UserType.getId(); the constructor stores the caller's map objects
     * themselves, so ticking, unticking and clearing edit those same maps.
     */
    public HashMap<Integer, UserType> selectedRecipients;
    public HashMap<Integer, UserType> selectedBatches;
    public HashMap<Integer, UserType> selectedCourses;


    /**
     * Intent extra keys and request codes used on the intents sent to ShowAllFiltersActivity; the
     * filter type sent is 1 for batches and 2 for courses, matching the adapter type codes.
     */
    public static String EXTRA_FILTER_TYPE = "EXTRA_TYPE";
    public static String EXTRA_SELECTED_IDS = "SELECTED_IDS";
    public static int REQUEST_BATCHES = 200;
    public static int REQUEST_COURSES = 201;

    /**
     * Bundle keys under which onSaveInstanceState writes the lists and maps and onCreate reads
     * them back.
     */
    private static final String STATE_RECIPIENTS = "state_recipients";
    private static final String STATE_BATCHES = "state_batches";
    private static final String STATE_COURSES = "state_courses";
    private static final String STATE_SELECTED_RECIPIENTS = "state_selected_recipients";
    private static final String STATE_SELECTED_BATCHES = "state_selected_batches";
    private static final String STATE_SELECTED_COURSES = "state_selected_courses";

    /**
     * No-argument constructor used when the framework recreates the fragment; the selection maps
     * then stay null unless onCreate restores them from saved state.
     */
    public FilterBottomSheet() {
    }

    /**
     * Copies the given lists' elements into this sheet's own lists, but keeps references to the
     * three selection maps rather than copies.
     */
    public FilterBottomSheet(List<UserType> recipientList, List<UserType> batchList, List<UserType> courseList, HashMap<Integer, UserType> selectedRecipientMap, HashMap<Integer, UserType> selectedBatchMap, HashMap<Integer, UserType> selectedCourseMap) {
        recipients.addAll(recipientList);
        batches.addAll(batchList);
        courses.addAll(courseList);
        selectedRecipients = selectedRecipientMap;
        selectedBatches = selectedBatchMap;
        selectedCourses = selectedCourseMap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bundle exists only after recreation; its values replace the constructor's, so a
        // recreated sheet keeps its lists and ticks.
        if (savedInstanceState != null) {
            recipients = (List<UserType>) savedInstanceState.getSerializable(STATE_RECIPIENTS);
            batches = (List<UserType>) savedInstanceState.getSerializable(STATE_BATCHES);
            courses = (List<UserType>) savedInstanceState.getSerializable(STATE_COURSES);
            selectedRecipients = (HashMap<Integer, UserType>) savedInstanceState.getSerializable(STATE_SELECTED_RECIPIENTS);
            selectedBatches = (HashMap<Integer, UserType>) savedInstanceState.getSerializable(STATE_SELECTED_BATCHES);
            selectedCourses = (HashMap<Integer, UserType>) savedInstanceState.getSerializable(STATE_SELECTED_COURSES);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The lists are wrapped in new ArrayLists because putSerializable needs a Serializable
        // object and the List interface is not one; the maps are already HashMaps.
        outState.putSerializable(STATE_RECIPIENTS, new ArrayList<>(recipients));
        outState.putSerializable(STATE_BATCHES, new ArrayList<>(batches));
        outState.putSerializable(STATE_COURSES, new ArrayList<>(courses));
        outState.putSerializable(STATE_SELECTED_RECIPIENTS, selectedRecipients);
        outState.putSerializable(STATE_SELECTED_BATCHES, selectedBatches);
        outState.putSerializable(STATE_SELECTED_COURSES, selectedCourses);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_filter_bottom_sheet, container, false);
        dialog = getDialog();
        closeButton = view.findViewById(R.id.close);
        clearFiltersText = view.findViewById(R.id.clear_filters);
        batchesSelectedText = view.findViewById(R.id.batches_selected);
        coursesSelectedText = view.findViewById(R.id.courses_selected);
        viewAllBatchesText = view.findViewById(R.id.view_all_batches);
        viewAllCoursesText = view.findViewById(R.id.view_all_courses);
        recipientsRecyclerView = view.findViewById(R.id.recipients_recyclerview);
        batchesRecyclerView = view.findViewById(R.id.batches_recyclerview);
        coursesRecyclerView = view.findViewById(R.id.courses_recyclerview);
        applyButton = view.findViewById(R.id.apply_button);

        // Both calls dereference the view fields found above, so the lookups must come first.
        setupAdapters();
        setupListeners();

        // Open the sheet fully expanded once it is shown
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // design_bottom_sheet is the Material container holding the sheet content; its
                // BottomSheetBehavior controls how far the sheet is open.
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
                BottomSheetBehavior bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet);

                bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });


        return view;
    }

    /**
     * Wires the five controls; the handlers read the fields when clicked, so maps replaced in
     * onActivityResult are the ones that get cleared or applied.
     */
    public final void setupListeners() {
        closeButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
        viewAllBatchesText.setOnClickListener(v -> {
            // Opens the full batch list with the current batch map; the reply arrives in
            // onActivityResult under REQUEST_BATCHES.
            Intent intent = new Intent(getActivity(), ShowAllFiltersActivity.class);
            intent.putExtra(EXTRA_FILTER_TYPE, 1);
            intent.putExtra(EXTRA_SELECTED_IDS, selectedBatches);
            startActivityForResult(intent, REQUEST_BATCHES);
        });
        viewAllCoursesText.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ShowAllFiltersActivity.class);
            intent.putExtra(EXTRA_FILTER_TYPE, 2);
            intent.putExtra(EXTRA_SELECTED_IDS, selectedCourses);
            startActivityForResult(intent, REQUEST_COURSES);
        });
        clearFiltersText.setOnClickListener(v -> {
            // Clearing empties the maps in place, pushes each empty map to its adapter and resets
            // the batch and course counters to 0.
            selectedRecipients.clear();
            recipientAdapter.setSelectedItems(selectedRecipients);

            selectedBatches.clear();
            batchAdapter.setSelectedItems(selectedBatches);

            selectedCourses.clear();
            courseAdapter.setSelectedItems(selectedCourses);

            batchesSelectedText.setText(getString(R.string.batches_selected, selectedBatches.size()));
            coursesSelectedText.setText(getString(R.string.courses_selected, selectedCourses.size()));
        });
        // Apply assumes the host activity is a SelectRecipientActivity; any other host makes the
        // cast throw ClassCastException.
        applyButton.setOnClickListener(v -> {
            ((SelectRecipientActivity) getActivity()).applyFilters(recipients, batches, courses, selectedRecipients, selectedBatches, selectedCourses);
            dialog.dismiss();
        });
    }

    /**
     * Gives each RecyclerView a LinearLayoutManager and its own FilterCheckboxAdapter, built with
     * the matching list, type code and current selection map; only the recipient adapter gets true
     * as its fourth argument.
     */
    public final void setupAdapters() {
        // Filter types: 0 = recipients, 1 = batches, 2 = courses
        recipientsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recipientAdapter = new FilterCheckboxAdapter(getActivity(), recipients, 0, true, this);
        recipientAdapter.setSelectedItems(selectedRecipients);
        recipientsRecyclerView.setAdapter(recipientAdapter);
        batchesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        batchAdapter = new FilterCheckboxAdapter(getActivity(), batches, 1, false, this);
        batchAdapter.setSelectedItems(selectedBatches);
        batchesRecyclerView.setAdapter(batchAdapter);
        coursesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseAdapter = new FilterCheckboxAdapter(getActivity(), courses, 2, false, this);
        courseAdapter.setSelectedItems(selectedCourses);
        coursesRecyclerView.setAdapter(courseAdapter);

        // Counters start from the sizes of the passed-in or restored maps; for example, 3 selected
        // batches format batches_selected with 3.
        batchesSelectedText.setText(getString(R.string.batches_selected, selectedBatches.size()));
        coursesSelectedText.setText(getString(R.string.courses_selected, selectedCourses.size()));

    }

    /**
     * Adapters call this with a row position and type code; the position indexes the list of that
     * type, and the item's id is the map key. Example: ticking batch row 2 whose id is 57 puts 57
     * with that item into selectedBatches, and the counter shows the new map size; unticking
     * removes key 57. Ticking the same id again just replaces the entry.
     */
    @Override
    public void onItemCheckedChanged(int position, int type, boolean isChecked) {
        switch (type) {
            // Recipients have no counter text, so only the map changes.
            case 0: {
                if (isChecked) {
                    selectedRecipients.put(recipients.get(position).getId(), recipients.get(position));
                } else {
                    selectedRecipients.remove(recipients.get(position).getId());
                }
            }
            break;
            case 1: {
                if (isChecked) {
                    selectedBatches.put(batches.get(position).getId(), batches.get(position));
                } else {
                    selectedBatches.remove(batches.get(position).getId());
                }
                batchesSelectedText.setText(getString(R.string.batches_selected, selectedBatches.size()));
            }
            break;
            case 2: {
                if (isChecked) {
                    selectedCourses.put(courses.get(position).getId(), courses.get(position));
                } else {
                    selectedCourses.remove(courses.get(position).getId());
                }
                coursesSelectedText.setText(getString(R.string.courses_selected, selectedCourses.size()));
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The reply map replaces selectedBatches entirely, so the map given to the constructor is
        // no longer the one edited after this. Each selected batch is moved to the front: rows
        // with the same id are removed and the selected item is inserted at index 0. Example: [A1,
        // B2, C3] with selection {3} becomes [C3, A1, B2]; with several keys, the final order
        // follows HashMap iteration order.
        if (requestCode == REQUEST_BATCHES) {
            if (resultCode == Activity.RESULT_OK) {
                selectedBatches = (HashMap<Integer, UserType>) data.getSerializableExtra(EXTRA_SELECTED_IDS);
                batchesSelectedText.setText(getString(R.string.batches_selected, selectedBatches.size()));
                if (selectedBatches.size() > 0) {
                    for (Integer key : selectedBatches.keySet()) {
                        List<UserType> temp = new ArrayList<>();
                        for (UserType userType : batches) {
                            if (userType.getId() == key) {
                                temp.add(userType);
                            }
                        }
                        batches.removeAll(temp);
                        batches.add(0, selectedBatches.get(key));
                    }
                }
                batchAdapter.setSelectedItems(selectedBatches);
            }
        } else if (requestCode == REQUEST_COURSES) {
            if (resultCode == Activity.RESULT_OK) {
                // Courses are handled differently: a selected course equal to one already listed,
                // by equals, is removed and re-added at the end, and one not found is simply
                // appended, so selected courses end up at the bottom in HashMap iteration order.
                selectedCourses = (HashMap<Integer, UserType>) data.getSerializableExtra(EXTRA_SELECTED_IDS);
                coursesSelectedText.setText(getString(R.string.courses_selected, selectedCourses.size()));

                if (selectedCourses.size() > 0) {
                    for (Integer key : selectedCourses.keySet()) {
                        if (courses.contains(selectedCourses.get(key))) {
                            courses.remove(selectedCourses.get(key));
                        }
                        courses.add(selectedCourses.get(key));
                    }
                }
                // The adapter receives the new map so its checkboxes follow the returned
                // selection.
                courseAdapter.setSelectedItems(selectedCourses);
            }
        }
    }

}
