/*
 * Holds one batch test while it is listed, shown or being set up, and carries it between the
 * create-test screens in a Parcel. Setters fill it step by step as the user makes choices. The
 * Parcel constructor and writeToParcel must keep the same field order, and clone gives a screen a
 * copy it can edit without touching the caller's selectedIds and unselectedIds. Several flags are
 * ints here, while sendSMS is a boolean that travels in the parcel as a single byte.
 */
package co.valmera.app.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A test of a batch: online (a test of the tests library, testId) or offline, its times in the
 * date_format_Z_gmt form (UTC), and, while it is being created, the choices of the create-test
 * screens (chapter, students, result and SMS settings).
 */
public class TestBaseModel implements Parcelable, Cloneable {

    private int batchTestId;
    private int testId;
    private String testName;
    private String tutorName;
    private String batchCode;
    private int testType;
    private int onlineTestType;
    private int isAttempted;
    private String startTime;
    private String endTime;
    private String resultTime;
    private int numberOfAttempts;
    private int maxMarks;
    private int resultCheck;
    private int isAllSelected;
    /**
     * Must not be null: the Parcel constructor reads into these lists and clone copies them, so
     * the setters should be given a list, even an empty one.
     */
    private ArrayList<Integer> selectedIds = new ArrayList<>();
    private ArrayList<Integer> unselectedIds = new ArrayList<>();
    private boolean sendSMS;
    private int resultSMS;
    private int chapterId;
    private String chapterName;

    public TestBaseModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: ints and strings, the two id lists, one
     * byte for sendSMS, then the chapter; reading one field out of place shifts every later value.
     */
    protected TestBaseModel(Parcel in) {
        batchTestId = in.readInt();
        testId = in.readInt();
        testName = in.readString();
        tutorName = in.readString();
        batchCode = in.readString();
        testType = in.readInt();
        onlineTestType = in.readInt();
        isAttempted = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
        resultTime = in.readString();
        numberOfAttempts = in.readInt();
        maxMarks = in.readInt();
        resultCheck = in.readInt();
        isAllSelected = in.readInt();
        // readList appends to the lists the field initializers already created before this body
        // runs, so they arrive non-null, and stay empty when the written list was empty.
        in.readList(selectedIds, Integer.class.getClassLoader());
        in.readList(unselectedIds, Integer.class.getClassLoader());
        // Any nonzero byte reads back as true; writeToParcel only ever writes 1 or 0.
        sendSMS = in.readByte() != 0;
        resultSMS = in.readInt();
        chapterId = in.readInt();
        chapterName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(batchTestId);
        dest.writeInt(testId);
        dest.writeString(testName);
        dest.writeString(tutorName);
        dest.writeString(batchCode);
        dest.writeInt(testType);
        dest.writeInt(onlineTestType);
        dest.writeInt(isAttempted);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(resultTime);
        dest.writeInt(numberOfAttempts);
        dest.writeInt(maxMarks);
        dest.writeInt(resultCheck);
        dest.writeInt(isAllSelected);
        dest.writeList(selectedIds);
        dest.writeList(unselectedIds);
        // sendSMS goes as 1 or 0 in one byte, matching the readByte check in the Parcel
        // constructor.
        dest.writeByte((byte) (sendSMS ? 1 : 0));
        dest.writeInt(resultSMS);
        dest.writeInt(chapterId);
        dest.writeString(chapterName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TestBaseModel> CREATOR = new Creator<TestBaseModel>() {
        @Override
        public TestBaseModel createFromParcel(Parcel in) {
            return new TestBaseModel(in);
        }

        @Override
        public TestBaseModel[] newArray(int size) {
            return new TestBaseModel[size];
        }
    };

    /**
     * A copy with lists of its own.
     */
    @Override
    public Object clone() {
        try {
            // super.clone copies every field as is: ints and booleans by value, Strings by
            // reference, which cannot change, but the two lists would still be shared with the
            // original.
            TestBaseModel copy = (TestBaseModel) super.clone();
            // Fresh lists, so adding or removing ids on the copy leaves the original's choice as
            // it was; the Integer elements cannot change and may be shared. Example: original
            // selectedIds [4, 9], the copy adds 12, the original is still [4, 9].
            copy.selectedIds = new ArrayList<>(selectedIds);
            copy.unselectedIds = new ArrayList<>(unselectedIds);
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable; wrapping it keeps clone free of
            // a checked exception.
            throw new IllegalStateException(e);
        }
    }

    public int getBatchTestId() {
        return batchTestId;
    }

    public void setBatchTestId(int batchTestId) {
        this.batchTestId = batchTestId;
    }

    public int getTestId() {
        return testId;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getTutorName() {
        return tutorName;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public int getTestType() {
        return testType;
    }

    public void setTestType(int testType) {
        this.testType = testType;
    }

    public int getOnlineTestType() {
        return onlineTestType;
    }

    public void setOnlineTestType(int onlineTestType) {
        this.onlineTestType = onlineTestType;
    }

    public int getIsAttempted() {
        return isAttempted;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getResultTime() {
        return resultTime;
    }

    public void setResultTime(String resultTime) {
        this.resultTime = resultTime;
    }

    public int getNumberOfAttempts() {
        return numberOfAttempts;
    }

    public void setNumberOfAttempts(int numberOfAttempts) {
        this.numberOfAttempts = numberOfAttempts;
    }

    public int getMaxMarks() {
        return maxMarks;
    }

    public int getResultCheck() {
        return resultCheck;
    }

    public void setResultCheck(int resultCheck) {
        this.resultCheck = resultCheck;
    }

    public int getIsAllSelected() {
        return isAllSelected;
    }

    public void setIsAllSelected(int isAllSelected) {
        this.isAllSelected = isAllSelected;
    }

    /**
     * Returns the live list; changes made through it change this test and any parcel written
     * afterwards.
     */
    public ArrayList<Integer> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list show here too.
     */
    public void setSelectedIds(ArrayList<Integer> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public ArrayList<Integer> getUnselectedIds() {
        return unselectedIds;
    }

    public void setUnselectedIds(ArrayList<Integer> unselectedIds) {
        this.unselectedIds = unselectedIds;
    }

    public boolean getSendSMS() {
        return sendSMS;
    }

    public void setSendSMS(boolean sendSMS) {
        this.sendSMS = sendSMS;
    }

    public int getResultSMS() {
        return resultSMS;
    }

    public void setResultSMS(int resultSMS) {
        this.resultSMS = resultSMS;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }
}
