/*
 * Checks the multiple-selection screen, which is given a parcelable list of batches built by
 * parsing small JSON literals into BatchList. The header counts the rows currently listed, and a
 * search field narrows those rows. The confirm button refuses fewer than two picks; otherwise it
 * sets RESULT_OK with the picked items. The second test checks that emptying the search restores
 * the full list.
 */
package co.valmera.app.ui.common.utils.multipleselection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.ui.base.Selectable;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Picking two or more batches, with a search.
 */
@RunWith(RobolectricTestRunner.class)
public class MultipleSelectionTest extends AppTestBase {

    @Test
    public void atLeastTwoBatchesArePicked() throws Exception {
        ArrayList<Selectable> batches = new ArrayList<>();
        // Gson parses these literals in lenient mode, so the unquoted names and single quotes are
        // accepted. Each BatchList is stored as a Selectable so the list can go in as a parcelable
        // extra.
        for (String batch : new String[]{"{batchId: 1, name: 'Maths 10 A'}", "{batchId: 2, name: 'Physics 11 B'}", "{batchId: 3, name: 'Geometry online'}"}) {
            batches.add(new Gson().fromJson(batch, BatchList.class));
        }
        MultipleSelectionActivity picker = start(MultipleSelectionActivity.class, new Intent()
                .putParcelableArrayListExtra("extra_selectable_items", batches));
        TextView header = picker.findViewById(R.id.tv_header);
        // The header count follows the listed rows: three before any search, one after searching
        // for geo.
        assertEquals("BATCHES (3)", header.getText().toString());
        RecyclerView list = picker.findViewById(R.id.rv_selectable_items);

        click(row(list, 0));
        click(picker.findViewById(R.id.btn_create_batch_announcement));
        // A single pick is below the minimum of two, so the button shows only this message.
        assertEquals("Select atleast two batch(s).", shownMessage(picker));

        click(picker.findViewById(R.id.tv_search));
        // The search field is used after tapping tv_search, and setting its text filters at once
        // with no wait, so the header reads 1 straight after.
        picker.searchEditText.setText("geo");
        assertEquals("BATCHES (1)", header.getText().toString());
        // Row 0 of the filtered list is Geometry online. The earlier pick of Maths 10 A survives
        // the filter, which gives the two picked items returned below.
        click(row(list, 0));
        click(picker.findViewById(R.id.btn_create_batch_announcement));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<Selectable> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("extra_selected_items");
        assertEquals(2, picked.size());
    }

    @Test
    public void clearingTheSearchShowsEveryBatchAgain() {
        ArrayList<Selectable> batches = new ArrayList<>();
        for (String batch : new String[]{"{batchId: 1, name: 'Maths 10 A'}", "{batchId: 2, name: 'Physics 11 B'}"}) {
            batches.add(new Gson().fromJson(batch, BatchList.class));
        }
        MultipleSelectionActivity picker = start(MultipleSelectionActivity.class, new Intent()
                .putParcelableArrayListExtra("extra_selectable_items", batches));
        click(picker.findViewById(R.id.tv_search));
        picker.searchEditText.setText("phy");
        // Clearing a query that had narrowed the list must bring back both rows, not keep the last
        // filtered result.
        picker.searchEditText.setText("");
        assertEquals("BATCHES (2)", ((TextView) picker.findViewById(R.id.tv_header)).getText().toString());
    }
}
