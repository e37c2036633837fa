/*
 * Callback interface that hands one key and value result pair to its implementer.
 */
package app.home.presenter;

public interface HomeCallback {

    void onResult(String key, String value);

}
