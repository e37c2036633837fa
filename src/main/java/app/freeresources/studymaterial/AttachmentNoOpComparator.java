/*
 * Treats every pair of attachments as equal, so a stable sort such as List.sort leaves the list in
 * its existing order. The adapter field is not read.
 */
package app.freeresources.studymaterial;

import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.common.freeresources.studymaterial.AttachmentDetailsAdapter;

import java.util.Comparator;

public class AttachmentNoOpComparator implements Comparator<Attachment> {
    public final AttachmentDetailsAdapter adapter;

    public AttachmentNoOpComparator(AttachmentDetailsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Attachment o1, Attachment o2) {
        return 0;
    }
}
