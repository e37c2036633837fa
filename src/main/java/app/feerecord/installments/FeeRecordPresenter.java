/*
 * Contract for the presenter behind the fee record instalments screen. It holds one fee record and
 * an editable instalment list, derives paid, unpaid and due amounts from them, and runs create,
 * fetch, update and delete calls for the record.
 */
package app.feerecord.installments;

import co.valmera.app.data.model.payments.feerecord.FeeRecord;
import co.valmera.app.data.model.payments.feerecord.FeeRecordInstalment;

import app.base.MvpPresenter;

import rebus.permissionutils.PermissionEnum;

import java.util.ArrayList;

public interface FeeRecordPresenter<V extends FeeRecordView> extends MvpPresenter<V> {

    void createFeeRecord(int role);

    /**
     * The presenter keeps the list it is given. Later removals made through getInstalments act on
     * that same list.
     */
    void setInstalments(ArrayList<FeeRecordInstalment> instalments);

    double getUnpaidAmount();

    FeeRecord getFeeRecord();

    ArrayList<FeeRecordInstalment> getInstalments();

    double getPaidAmountWithTax();

    void setFeeRecord(FeeRecord feeRecord);

    /**
     * The screen sets this flag after changing instalments. The presenter only stores it and
     * returns it from isInstalmentsEdited.
     */
    void setInstalmentsEdited(boolean b);

    void deleteFeeRecord(int role);

    void fetchFeeRecord(int role);

    double getDueAmount();

    boolean isInstalmentsEdited();

    /**
     * Each network method takes the role as an argument rather than reading getRole, so callers
     * pass the value in themselves.
     */
    void updateFeeRecord(int role);

    /**
     * The caretaker tutor id the record is handled for (-1: the user's own).
     */
    int getRole();

    void setRole(int role);

    /**
     * The record's tax rate, in per cent.
     */
    double getTaxAmount();

    PermissionEnum[] getPermissionRequests(String[] permissions);
}
