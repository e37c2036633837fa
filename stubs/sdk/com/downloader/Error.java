package com.downloader;

/**
 * Stand-in for the file-download library's error (PRDownloader, which no registry serves): the
 * server's response code (0 without a response) and what went wrong.
 */
public class Error {

    private final int responseCode;
    private final String message;

    public Error(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getServerErrorMessage() {
        return message;
    }
}
