/*
 * Compares SoldaNix models by subtracting their getOrder values, which gives ascending order. For
 * example, orders 3 and 1 give 2, so the model with order 1 sorts first. The activity passed in is
 * held in a field.
 */
package app.batchdetails;

import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;

import java.util.Comparator;

public class SoldaNixOrderComparator implements Comparator<SoldaNixOrderSettings.SoldaNixBaseModel.SoldaNixModel> {

    public final BatchDetailsActivity activity;

    public SoldaNixOrderComparator(BatchDetailsActivity activity){
        this.activity = activity;
    }

    @Override
    public int compare(SoldaNixOrderSettings.SoldaNixBaseModel.SoldaNixModel o1, SoldaNixOrderSettings.SoldaNixBaseModel.SoldaNixModel o2) {
        return o1.getOrder() - o2.getOrder();
    }
}
