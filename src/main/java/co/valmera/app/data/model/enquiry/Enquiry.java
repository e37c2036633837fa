/*
 * Carries one enquiry between screens: its fields sit in plain getters and setters, and the
 * Parcelable half writes them to a Parcel and rebuilds them from it. writeToParcel and the Parcel
 * constructor must list the thirteen values, id through sendSMS, in the same order, because a
 * Parcel keeps only a sequence and no field names. Android uses CREATOR to call that constructor
 * when an Enquiry is read back out of a Parcel.
 */
package co.valmera.app.data.model.enquiry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An enquiry: who asked (name, mobile), about what (subject), how it came (source), where it
 * stands (status, an EnquiryStatus value), the tutor it is assigned to, and its latest follow-up.
 */
public class Enquiry implements Parcelable {

    /**
     * The id has a getter but no setter; in this class only the Parcel constructor assigns it, so
     * an Enquiry made with the empty constructor keeps 0.
     */
    private int id;
    private String name;
    private String mobile;
    private String subject;
    private String source;
    private String status;
    /**
     * Boxed so that an enquiry with no tutor assigned can hold null, which a primitive int could
     * not.
     */
    private Integer assignedLead;
    private String assignedLeadName;
    private String notes;
    private String recentFollowUpType;
    private String recentFollowUpTime;
    private String createdAt;
    private boolean sendSMS;

    public Enquiry() {
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them; adding a field means
     * adding it at the same position in both methods, or every later value shifts into the wrong
     * field.
     */
    protected Enquiry(Parcel in) {
        id = in.readInt();
        name = in.readString();
        mobile = in.readString();
        subject = in.readString();
        source = in.readString();
        status = in.readString();
        // readValue pairs with writeValue and gives back null when null was written; the class
        // loader lets it resolve Integer.
        assignedLead = (Integer) in.readValue(Integer.class.getClassLoader());
        assignedLeadName = in.readString();
        notes = in.readString();
        recentFollowUpType = in.readString();
        recentFollowUpTime = in.readString();
        createdAt = in.readString();
        // Any nonzero byte counts as true; writeToParcel only ever writes 1 or 0.
        sendSMS = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getAssignedLead() {
        return assignedLead;
    }

    public void setAssignedLead(Integer assignedLead) {
        this.assignedLead = assignedLead;
    }

    public String getAssignedLeadName() {
        return assignedLeadName;
    }

    public void setAssignedLeadName(String assignedLeadName) {
        this.assignedLeadName = assignedLeadName;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getRecentFollowUpType() {
        return recentFollowUpType;
    }

    public void setRecentFollowUpType(String recentFollowUpType) {
        this.recentFollowUpType = recentFollowUpType;
    }

    public String getRecentFollowUpTime() {
        return recentFollowUpTime;
    }

    public void setRecentFollowUpTime(String recentFollowUpTime) {
        this.recentFollowUpTime = recentFollowUpTime;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public boolean getSendSms() {
        return sendSMS;
    }

    public void setSendSms(boolean sendSms) {
        this.sendSMS = sendSms;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(subject);
        dest.writeString(source);
        dest.writeString(status);
        // writeValue records the value's type along with it, so a null assignedLead is written as
        // null, where writeInt would fail unboxing it.
        dest.writeValue(assignedLead);
        dest.writeString(assignedLeadName);
        dest.writeString(notes);
        dest.writeString(recentFollowUpType);
        dest.writeString(recentFollowUpTime);
        dest.writeString(createdAt);
        // The boolean goes out as one byte, 1 for true and 0 for false, matching the readByte
        // check in the constructor.
        dest.writeByte((byte) (sendSMS ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild an Enquiry from a Parcel and newArray to make
     * arrays of the right size.
     */
    public static final Creator<Enquiry> CREATOR = new Creator<Enquiry>() {
        @Override
        public Enquiry createFromParcel(Parcel in) {
            return new Enquiry(in);
        }

        @Override
        public Enquiry[] newArray(int size) {
            return new Enquiry[size];
        }
    };
}
