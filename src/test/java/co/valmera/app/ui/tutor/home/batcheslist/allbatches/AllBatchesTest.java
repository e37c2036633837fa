package co.valmera.app.ui.tutor.home.batcheslist.allbatches;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ui.tutor.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * All the batches of a tutor, or of a student, in one searchable screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AllBatchesTest extends AppTestBase {

    @Test
    public void tutorSearchesAllTheirBatches() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        click(home.dashboardFragment.getView().findViewById(R.id.tv_all_batches));
        AllBatchesActivity all = start(AllBatchesActivity.class, next(home));
        assertEquals(2, all.rv_classroom_batches.getAdapter().getItemCount());
        assertEquals(1, all.rv_online_batches.getAdapter().getItemCount());

        ((SearchView) all.findViewById(R.id.search_view)).setQuery("geo", false);
        assertEquals(0, all.rv_classroom_batches.getAdapter().getItemCount());
        assertEquals(View.GONE, all.tv_classroom_batches.getVisibility());
        assertEquals(1, all.rv_online_batches.getAdapter().getItemCount());
        ((SearchView) all.findViewById(R.id.search_view)).setQuery("", false);
        assertEquals(2, all.rv_classroom_batches.getAdapter().getItemCount());
    }

    @Test
    public void studentSeesTheBatchesTheyAreIn() {
        logIn("ravi@valmera.example");
        AllBatchesActivity all = start(AllBatchesActivity.class, new Intent());
        assertEquals(2, all.rv_classroom_batches.getAdapter().getItemCount());
        assertEquals(View.GONE, all.tv_online_batches.getVisibility());
    }

    @Test
    public void aParentWithNoChildChosenIsRefused() {
        logIn("9876500002");
        AllBatchesActivity all = start(AllBatchesActivity.class, new Intent());
        assertEquals("No such student", ((TextView) all.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }
}
