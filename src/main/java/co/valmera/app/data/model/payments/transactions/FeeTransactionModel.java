/*
 * Gson fills the list from the reply's "data" array; the list is null, not empty, when that key is
 * absent.
 */
package co.valmera.app.data.model.payments.transactions;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of fee transactions.
 */
public class FeeTransactionModel {

    @SerializedName("data")
    private ArrayList<FeeTransaction> transactionList;

    public ArrayList<FeeTransaction> getTransactionList() {
        return transactionList;
    }
}
