/*
 * Shows the resell permissions passed in the intent, read-only, under a toolbar titled with the
 * course name. onCreate reads the extras and hands the list to CourseResellPermissionAdapter. The
 * adapter reports taps back through onPermissionSelected, which only shows a message.
 */
package co.valmera.app.ui.common.videostore.batchdetail.overview.permissions;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.videostore.overview.ResellPermissionModel;
import co.valmera.app.ui.base.BaseActivity;

import app.batch.resellpermission.BackPressListener;
import app.batch.resellpermission.CourseResellPermissionAdapter;

import java.util.ArrayList;

/**
 * What a course's creator lets its resellers do (PARAM_PERMISSIONS_LIST); only the creator
 * changes them.
 */
public class CourseResellPermissionsActivity extends BaseActivity implements CourseResellPermissionAdapter.PermissionSelectListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_resell_permissions);
        ((Toolbar) findViewById(R.id.toolbar)).setTitle(getIntent().getStringExtra("PARAM_COURSE_NAME"));
        findViewById(R.id.tv_back).setOnClickListener(new BackPressListener(this));
        // A missing extra yields null here. The adapter then gets an empty list, so the screen
        // shows no rows rather than failing.
        ArrayList<ResellPermissionModel> permissions = getIntent().getParcelableArrayListExtra("PARAM_PERMISSIONS_LIST");
        RecyclerView permissionsView = findViewById(R.id.rv_permissions);
        permissionsView.setLayoutManager(new LinearLayoutManager(this));
        permissionsView.setAdapter(new CourseResellPermissionAdapter(this, permissions != null ? permissions : new ArrayList<>(), this,
                getLayoutInflater()));
    }

    /**
     * Tapping a permission changes nothing; it only tells the user, with the permission's label,
     * that the creator set it.
     */
    @Override
    public void onPermissionSelected(ResellPermissionModel model) {
        showMessage(getString(R.string.permission_set_by_creator, model.getLabel()));
    }
}
