/*
 * Maps the reply's data object onto Stats, which holds the leaderboard rows and the batches list.
 */
package co.valmera.app.data.model.leaderboard;

import co.valmera.app.data.model.base.NameId;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of a test's leaderboard, and the batches the test was given in (the institute view's
 * batch filter).
 */
public class LeaderboardResponse {

    @SerializedName("data")
    private Stats stats;

    public Stats getStats() {
        return stats;
    }

    public static class Stats {
        /**
         * Both lists start empty, so a caller reading lists that were never assigned gets an empty
         * list rather than null.
         */
        private ArrayList<Leaderboard> leaderboardList = new ArrayList<>();
        private ArrayList<NameId> batches = new ArrayList<>();

        public ArrayList<Leaderboard> getLeaderboardList() {
            return leaderboardList;
        }

        public ArrayList<NameId> getBatches() {
            return batches;
        }
    }
}
