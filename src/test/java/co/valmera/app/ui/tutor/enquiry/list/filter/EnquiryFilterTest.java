/*
 * Opens the enquiry filter from the list, ticks entries in its source and assigned-tutor lists,
 * and hands the result back to the list with receiveResult to check the filtered names. A second
 * opening checks that the ticks were kept. Another test drops one list from the backend data to
 * see that only its own section reports empty.
 */
package co.valmera.app.ui.tutor.enquiry.list.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.ui.tutor.enquiry.EnquiryTestBase;
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The filter's lists of sources, subjects and tutors, and the list they filter.
 */
@RunWith(RobolectricTestRunner.class)
public class EnquiryFilterTest extends EnquiryTestBase {

    /**
     * The test toggles a row by clicking its name label, not the checkbox; later checks read
     * cb_filter to confirm the toggle took.
     */
    private static void tick(RecyclerView list, int position) {
        click(row(list, position).findViewById(R.id.tv_filter_name));
    }

    @Test
    public void tutorFiltersBySourceAndAssignedTutorAndFindsTheChoiceKept() {
        EnquiriesActivity list = openEnquiries("9876543210");
        click(list.tv_filter);
        Intent filterIntent = next(list);
        EnquiryFilterActivity filter = start(EnquiryFilterActivity.class, filterIntent);
        assertEquals(3, filter.sourcesAdapter.getItemCount());
        assertEquals(3, filter.subjectsAdapter.getItemCount());
        assertEquals("Vikram Shah", filter.assignedAdapter.getItems().get(1).getName());
        tick(filter.rv_sources, 1);
        tick(filter.rv_assigned, 1);
        click(filter.tv_done);
        // The filter's result is delivered to the list by hand, then the looper is idled so the
        // list reloads with source 1 and assigned tutor 1.
        shadowOf(list).receiveResult(filterIntent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Pooja Nair"), names(list));

        click(list.tv_filter);
        EnquiryFilterActivity again = start(EnquiryFilterActivity.class, next(list));
        assertTrue(((CheckBox) row(again.rv_sources, 1).findViewById(R.id.cb_filter)).isChecked());
        assertTrue(!((CheckBox) row(again.rv_sources, 0).findViewById(R.id.cb_filter)).isChecked());
    }

    @Test
    public void aListTheStandInLacksShowsOnlyItsOwnSectionEmpty() {
        // With the subjects array removed, the subjects section shows its empty label while
        // sources and assigned tutors still load.
        backend.data().remove("enquirySubjects");
        EnquiriesActivity list = openEnquiries("9876543210");
        click(list.tv_filter);
        EnquiryFilterActivity filter = start(EnquiryFilterActivity.class, next(list));
        assertEquals(View.VISIBLE, filter.tv_subjects_empty.getVisibility());
        assertEquals(View.GONE, filter.tv_assigned_empty.getVisibility());
        assertEquals(2, filter.assignedAdapter.getItemCount());
        assertEquals(3, filter.sourcesAdapter.getItemCount());
    }
}
