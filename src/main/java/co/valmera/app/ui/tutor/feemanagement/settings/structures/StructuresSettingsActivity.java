/*
 * Lists the tutor's fee structures, opens the structure editor to add one (null structure) or edit
 * one, and asks for confirmation before deleting. The presenter keeps the role, the caretaker
 * tutor id from the intent, and it is passed to every fetch and to the editor. The list is fetched
 * in onCreate and again whenever the editor returns RESULT_OK. A deletion removes the matching ids
 * locally once the presenter reports it.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.structures;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.payments.structure.FeeStructure;
import co.valmera.app.data.model.payments.structure.FeeStructureModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;
import co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsActivity;

import app.payment.dialog.ConfirmDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import feemanagement.settings.structures.DeleteStructureDialogListener;
import feemanagement.settings.structures.StructuresMvpPresenter;
import feemanagement.settings.structures.StructuresMvpView;

import java.util.ArrayList;

/**
 * The tutor's fee structures (templates of fee records): added, edited and deleted.
 */
public class StructuresSettingsActivity extends BaseActivity implements StructuresMvpView {

    /**
     * The request code that ties the editor's result to a refetch in onActivityResult.
     */
    private static final int REQUEST_STRUCTURE = 1;

    public StructuresMvpPresenter<StructuresMvpView> presenter;
    public RecyclerView rv_structures;
    public TextView tv_no_structures;
    public TextView tv_add_structure;

    /**
     * Shared with the adapter by reference; each change made here is followed by
     * notifyDataSetChanged.
     */
    public final ArrayList<FeeStructure> structures = new ArrayList<>();
    private StructuresAdapter adapter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_structures_settings);
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // The id is -1 when the extra is absent. It is stored in the presenter and read back
        // through getRole for the fetch and for the editor.
        presenter.setRole(getIntent().getIntExtra(PaymentsActivity.CARETAKER_TUTOR_ID, -1));
        // The adapter is built after binding, so rv_structures already exists, and before the
        // fetch whose answer it displays.
        adapter = new StructuresAdapter(structures, this);
        rv_structures.setLayoutManager(new LinearLayoutManager(this));
        rv_structures.setAdapter(adapter);
        presenter.fetchStructures(presenter.getRole());
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    public void onAddStructureClicked() {
        // A null structure makes the editor start a blank one.
        editStructure(null);
    }

    public void editStructure(FeeStructure structure) {
        // The role goes with the structure so the editor saves for the same tutor. A null
        // structure arrives as a null extra, which the editor treats as new.
        startActivityForResult(new Intent(this, StructureInstallmentsActivity.class)
                .putExtra(StructureInstallmentsActivity.PARAM_FEE_STRUCTURE, structure)
                .putExtra(PaymentsActivity.CARETAKER_TUTOR_ID, presenter.getRole()), REQUEST_STRUCTURE);
    }

    public void deleteStructure(int position) {
        // The message names the structure at the tapped position. The listener receives that
        // position along with the dialog and this activity.
        ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.cancel), getString(R.string.delete),
                getString(R.string.delete_structure), getString(R.string.delete_structure_message, structures.get(position).getName()));
        dialog.setListener(new DeleteStructureDialogListener(this, dialog, position));
        dialog.show(getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    public void showProgressDialog(String message) {
        showLoading(message);
    }

    @Override
    public void hideProgressDialog() {
        hideLoading();
    }

    @Override
    public void showStructures(FeeStructureModel feeStructureModel) {
        // The list is replaced, not appended to. The empty text appears when no structures came
        // back and is cleared (null) otherwise.
        structures.clear();
        structures.addAll(feeStructureModel.getStructures());
        adapter.notifyDataSetChanged();
        tv_no_structures.setText(structures.isEmpty() ? getString(R.string.no_fee_structures) : null);
    }

    @Override
    public void onStructureDeleted(int id) {
        // The loop walks backwards so a removal at i does not shift items it has not yet visited,
        // and every match is removed: ids [4, 7, 4] with id 4 leave [7].
        for (int i = structures.size() - 1; i >= 0; i--) {
            if (structures.get(i).getId() == id) {
                structures.remove(i);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStructuresLoadFailed() {
        // Only the message changes; any structures already listed stay as they were.
        tv_no_structures.setText(R.string.structures_not_loaded);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An editor closed without RESULT_OK causes no refetch.
        if (requestCode == REQUEST_STRUCTURE && resultCode == RESULT_OK) {
            presenter.fetchStructures(presenter.getRole());
        }
    }
}
