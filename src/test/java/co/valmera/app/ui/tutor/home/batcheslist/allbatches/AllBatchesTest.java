/*
 * Checks the all-batches screen, reached from a home's dashboard, which lists classroom and online
 * batches in two lists under one search box. The same screen serves a tutor, a student and a
 * parent, and what it loads depends on who is logged in and what the opening intent carries. A
 * search takes effect straight from setQuery, with no afterTyping step, and always filters the
 * full list, so a wider query brings back the rows a narrower one removed.
 */
package co.valmera.app.ui.tutor.home.batcheslist.allbatches;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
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
        // The tutor has two classroom batches and one online batch.
        assertEquals(2, all.rv_classroom_batches.getAdapter().getItemCount());
        assertEquals(1, all.rv_online_batches.getAdapter().getItemCount());

        ((SearchView) all.findViewById(R.id.search_view)).setQuery("geo", false);
        // "geo" matches only the online batch, and a classroom list left empty also hides its
        // heading.
        assertEquals(0, all.rv_classroom_batches.getAdapter().getItemCount());
        assertEquals(View.GONE, all.tv_classroom_batches.getVisibility());
        assertEquals(1, all.rv_online_batches.getAdapter().getItemCount());
        ((SearchView) all.findViewById(R.id.search_view)).setQuery("", false);
        // An empty query brings back both classroom batches.
        assertEquals(2, all.rv_classroom_batches.getAdapter().getItemCount());
    }

    @Test
    public void studentSeesSearchesAndOpensTheBatchesTheyAreIn() {
        StudentHomeActivity home = start(StudentHomeActivity.class, logIn("ravi@valmera.example"));
        click(home.dashboardFragment.getView().findViewById(R.id.tv_all_batches));
        Intent open = next(home);
        // The student's dashboard opens the same screen as the tutor's.
        assertEquals(AllBatchesActivity.class.getName(), open.getComponent().getClassName());
        AllBatchesActivity all = start(AllBatchesActivity.class, open);
        assertEquals(2, all.rv_classroom_batches.getAdapter().getItemCount());
        // The student is in no online batch, so that heading is hidden.
        assertEquals(View.GONE, all.tv_online_batches.getVisibility());

        ((SearchView) all.findViewById(R.id.search_view)).setQuery("phy", false);
        assertEquals(1, all.rv_classroom_batches.getAdapter().getItemCount());
        // The tap goes to the card view of the single filtered row, which opens the student's
        // batch details for that batch.
        click(row(all.rv_classroom_batches, 0).findViewById(R.id.card_view));
        StudentBatchDetailsActivity details = start(StudentBatchDetailsActivity.class, next(all));
        assertEquals("Physics 11 B", details.tv_batch_name.getText().toString());
    }

    @Test
    public void aParentWithNoChildChosenIsRefused() {
        logIn("9876500002");
        // With a parent logged in and an intent that names no student, the screen shows a snackbar
        // refusal and loads no batches.
        AllBatchesActivity all = start(AllBatchesActivity.class, new Intent());
        assertEquals("No such student", ((TextView) all.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void aWiderSearchBringsBackTheBatchesANarrowerOneLeftOut() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        click(home.dashboardFragment.getView().findViewById(R.id.tv_all_batches));
        AllBatchesActivity all = start(AllBatchesActivity.class, next(home));
        SearchView search = all.findViewById(R.id.search_view);
        search.setQuery("10", false);
        assertEquals(1, all.rv_classroom_batches.getAdapter().getItemCount());
        search.setQuery("1", false);
        // "10" keeps one classroom batch and "1" matches both, which shows each search filters
        // from the full list and not from the previous result.
        assertEquals(2, all.rv_classroom_batches.getAdapter().getItemCount());
    }
}
