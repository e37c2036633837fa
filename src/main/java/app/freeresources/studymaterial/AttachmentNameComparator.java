/*
 * Sorts attachments by the name a user would see, compared without regard to case.
 */
package app.freeresources.studymaterial;

import android.text.TextUtils;

import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.common.freeresources.studymaterial.AttachmentDetailsAdapter;

import java.util.Comparator;

public class AttachmentNameComparator implements Comparator<Attachment> {

    public final AttachmentDetailsAdapter adapter;

    public AttachmentNameComparator(AttachmentDetailsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Attachment o1, Attachment o2) {
        // Each name is picked in this order: the display name of a non-empty local path, else the
        // display name of the URL when the file name is empty, else the file name itself. For
        // example, no local path and file name "Notes.pdf" gives "Notes.pdf".
        String name1 = !TextUtils.isEmpty(o1.getLocalPath()) ? adapter.getDisplayName(o1.getLocalPath()) :
                TextUtils.isEmpty(o1.getFileName()) ? adapter.getDisplayName(o1.getUrl()) : o1.getFileName();
        String name2 = !TextUtils.isEmpty(o2.getLocalPath()) ? adapter.getDisplayName(o2.getLocalPath()) :
                TextUtils.isEmpty(o2.getFileName()) ? adapter.getDisplayName(o2.getUrl()) : o2.getFileName();
        return name1.compareToIgnoreCase(name2);
    }
}
