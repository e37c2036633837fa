/*
 * Orders tab settings entries by their order value, lowest first.
 */
package app.batch.presenter;

import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings;
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity;

import java.util.Comparator;

public class BatchTabOrderComparator implements Comparator<SoldaNixOrderSettings.SoldaNixBaseModel.SoldaNixModel> {
  public final StudentBatchDetailsActivity activity;

  public BatchTabOrderComparator(StudentBatchDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public int compare(SoldaNixOrderSettings.SoldaNixBaseModel.SoldaNixModel o1, SoldaNixOrderSettings.SoldaNixBaseModel.SoldaNixModel o2) {
    // The difference gives the sign; for example, orders 2 and 5 give -3, so the tab with order 2
    // sorts first.
    return o1.getOrder() - o2.getOrder();
  }
}
