/*
 * Holds one leaderboard row, read-only; the boxed and defaulted fields keep "unknown" apart from
 * real zeros.
 */
package co.valmera.app.data.model.leaderboard;

/**
 * A student's row of a leaderboard: rank (-1 none), marks, accuracy (per cent) and time taken
 * ("h:mm:ss"), each null when unknown.
 */
public class Leaderboard {

    private String name;
    private String imageUrl;
    /**
     * Starts at -1, so a row whose rank is never assigned reads as having no rank rather than rank
     * 0.
     */
    private int rank = -1;
    /**
     * Boxed Double, so a missing score or accuracy stays null rather than 0.0.
     */
    private Double scoredMarks;
    private Double accuracy;
    private String duration;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getRank() {
        return rank;
    }

    public Double getScoredMarks() {
        return scoredMarks;
    }

    public Double getAccuracy() {
        return accuracy;
    }

    public String getDuration() {
        return duration;
    }
}
