/*
 * Lists the landing pages the presenter fetches as radio buttons. Once one is chosen, it builds a
 * fresh DeeplinkModel for that page, with a row for each parameter list the page has. The model
 * from the intent's "param_landing_model" extra is the starting choice: showLandingPages checks
 * its page and carries its parameters over. Rows, buttons and the submit button are wired to
 * listener classes that receive this activity. Its public methods updateParamOptions and
 * openChooseParamDialog rebuild the parameter rows and offer a parameter's choices, and
 * ParamListener returns the picked item with the parameter's index.
 */
package co.valmera.app.ui.common.notifications.landing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.common.deeplink.DeeplinkModel;
import co.valmera.app.data.model.notifications.landing.LandingScreenModel;
import co.valmera.app.ui.base.BaseActivity;

import app.ui.landing.listeners.DismissDialogClickListener;
import app.ui.landing.listeners.LandingPresenterContract;
import app.ui.landing.listeners.LandingView;
import app.ui.landing.listeners.OpenAddParamsClickListener;
import app.ui.landing.listeners.OpenRemoveParamsClickListener;
import app.ui.landing.listeners.ParamConfirmClickListener;
import app.ui.landing.listeners.ParamTagCheckListener;
import app.ui.landing.listeners.ParamTagClickListener;
import app.ui.landing.listeners.SubmitLandingClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/**
 * The screen a notification opens when it is tapped, with its parameters (the batch it shows, for
 * example) picked from lists. The choice goes back as "param_landing_model".
 */
public class LandingActivity extends BaseActivity implements LandingView {

    /**
     * Hears the parameter picked in the list of a parameter.
     */
    public interface ParamListener {
        /**
         * paramIndex is 0 for the first parameter and 1 for the second, the same indexes the rows
         * in updateParamOptions are given.
         */
        void onParamSelected(int paramIndex, NameId selectedParamItem);
    }

    public LandingPresenterContract<LandingView> presenter;
    public DeeplinkModel notificationDeeplinkModel;

    /**
     * Replaced by each showLandingPages call; a radio button's tag is its index in this list.
     */
    private ArrayList<LandingScreenModel> landingPages = new ArrayList<>();
    /**
     * Starts at -1, before any page is chosen, so the first updateParamOptions call always
     * rebuilds.
     */
    private int selectedIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // May be null when no model was passed, and then showLandingPages checks no page.
        notificationDeeplinkModel = (DeeplinkModel) getIntent().getSerializableExtra("param_landing_model");
        findViewById(R.id.b_submit).setOnClickListener(new SubmitLandingClickListener(this));
        findViewById(R.id.tv_back).setOnClickListener(view -> finish());
        presenter.fetchLandingPages();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showLandingPages(ArrayList<LandingScreenModel> landingPages) {
        this.landingPages = landingPages;
        // updateParamOptions replaces notificationDeeplinkModel with a new model, so the model the
        // screen opened with is held here.
        DeeplinkModel chosen = notificationDeeplinkModel;
        RadioGroup options = findViewById(R.id.rg_landing_pages);
        // Buttons are rebuilt from scratch in list order, so child i of the group is page i, which
        // the second loop relies on.
        options.removeAllViews();
        for (int i = 0; i < landingPages.size(); i++) {
            RadioButton option = new RadioButton(this);
            option.setText(landingPages.get(i).getName());
            option.setTag(i);
            option.setOnCheckedChangeListener(new ParamTagCheckListener(this));
            option.setOnClickListener(new ParamTagClickListener(this));
            options.addView(option);
        }
        for (int i = 0; i < landingPages.size(); i++) {
            // A page matches when its screen equals the screen of the model the screen opened
            // with.
            if (chosen != null && landingPages.get(i).getScreen().equals(chosen.getScreen())) {
                ((RadioButton) options.getChildAt(i)).setChecked(true);
                // the parameters chosen before stay
                notificationDeeplinkModel.setParamOne(chosen.getParamOne());
                // The parameters are copied onto whichever model is current after the check, which
                // is a new one if updateParamOptions ran in between. For example, a starting model
                // with parameters A and B leaves the rebuilt model with A and B.
                notificationDeeplinkModel.setParamTwo(chosen.getParamTwo());
            }
        }
    }

    /**
     * The landing page at index is chosen: a new link to it, and the rows of its parameters.
     */
    public void updateParamOptions(int index) {
        // Choosing the page that is already chosen keeps the current model and its parameter rows.
        if (index == selectedIndex) {
            return;
        }
        selectedIndex = index;
        ((RadioButton) ((RadioGroup) findViewById(R.id.rg_landing_pages)).getChildAt(index)).setChecked(true);
        LandingScreenModel page = landingPages.get(index);
        // Any parameters picked for the previous page are dropped, because the new model holds
        // only the screen.
        notificationDeeplinkModel = new DeeplinkModel();
        notificationDeeplinkModel.setScreen(page.getScreen());
        LinearLayout params = findViewById(R.id.ll_params);
        params.removeAllViews();
        // A parameter row appears only for a non-empty list; null and empty both mean no row.
        if (page.getParamOne() != null && !page.getParamOne().isEmpty()) {
            LinearLayout row = addParamRow(params);
            row.setOnClickListener(new OpenAddParamsClickListener(page.getParamOne(), row, params, 0, this, new ArrayList<>()));
        }
        if (page.getParamTwo() != null && !page.getParamTwo().isEmpty()) {
            LinearLayout row = addParamRow(params);
            // The second parameter uses index 1 even when the first row is absent and this row is
            // the first child of params.
            row.setOnClickListener(new OpenRemoveParamsClickListener(page.getParamTwo(), row, params, 1, this, new ArrayList<>()));
        }
    }

    private LinearLayout addParamRow(LinearLayout params) {
        // Inflated against params but not attached, so it gets params' layout parameters; then it
        // is added at the end.
        LinearLayout row = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_landing_param, params, false);
        params.addView(row);
        return row;
    }

    /**
     * A sheet with the choices of a parameter; the one tapped goes to callback.
     */
    public void openChooseParamDialog(ArrayList<NameId> params, ParamListener callback) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.sheet_choose_param);
        LinearLayout options = dialog.findViewById(R.id.ll_param_options);
        for (int i = 0; i < params.size(); i++) {
            TextView option = (TextView) LayoutInflater.from(this).inflate(R.layout.item_param_option, options, false);
            option.setText(params.get(i).getName());
            // Each option gets the whole list, its own index i, the sheet and callback.
            option.setOnClickListener(new ParamConfirmClickListener(params, i, dialog, this, callback));
            options.addView(option);
        }
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new DismissDialogClickListener(dialog));
        dialog.show();
    }
}
