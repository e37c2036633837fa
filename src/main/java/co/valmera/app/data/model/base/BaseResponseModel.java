/*
 * Holds the status and message Gson reads from such a reply; both stay null when absent.
 */
package co.valmera.app.data.model.base;


/**
 * The reply of a call that returns no data: its status and message.
 */
public class BaseResponseModel {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
