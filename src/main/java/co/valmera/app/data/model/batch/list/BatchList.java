package co.valmera.app.data.model.batch.list;

import android.os.Parcel;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.ui.base.Selectable;

/**
 * A batch of the tutor's batch list; the fee filters and the batch picker tick it.
 */
public class BatchList extends BatchBaseModel implements Selectable {

    private transient boolean selected;

    protected BatchList(Parcel in) {
        super(in);
        selected = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(selected ? 1 : 0);
    }

    public static final Creator<BatchList> CREATOR = new Creator<BatchList>() {
        @Override
        public BatchList createFromParcel(Parcel in) {
            return new BatchList(in);
        }

        @Override
        public BatchList[] newArray(int size) {
            return new BatchList[size];
        }
    };

    @Override
    public String getItemId() {
        return String.valueOf(getBatchId());
    }

    @Override
    public String getItemName() {
        return getName();
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setIsSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
