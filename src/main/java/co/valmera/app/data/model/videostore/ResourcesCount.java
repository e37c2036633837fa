/*
 * Three counts read from the keys videos, files and tests; a missing key reads as 0, and being
 * Serializable lets it sit inside the Serializable content models.
 */
package co.valmera.app.data.model.videostore;

import java.io.Serializable;

/**
 * How many videos, files and tests a course, folder or update holds.
 */
public class ResourcesCount implements Serializable {

    private int videos;
    private int files;
    private int tests;

    public int getVideos() {
        return videos;
    }

    public int getFiles() {
        return files;
    }

    public int getTests() {
        return tests;
    }
}
