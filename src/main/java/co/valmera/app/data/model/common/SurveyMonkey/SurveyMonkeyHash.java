/*
 * Wraps a SurveyData under data. type decides which other fields matter: surveyHash for a survey,
 * and deeplinkHash with deeplink for a link. This class does not check that pairing.
 */
package co.valmera.app.data.model.common.SurveyMonkey;

import co.valmera.app.data.model.common.deeplink.DeeplinkModel;

/**
 * What a screen should prompt: a survey (type 0) or a link (type above 0), or nothing.
 */
public class SurveyMonkeyHash {

    private SurveyData data;

    public SurveyData getData() {
        return data;
    }

    public static class SurveyData {
        private int type;
        private String surveyHash;
        private String deeplinkHash;
        private DeeplinkModel deeplink;

        public int getType() {
            return type;
        }

        public String getSurveyHash() {
            return surveyHash;
        }

        public String getDeeplinkHash() {
            return deeplinkHash;
        }

        public DeeplinkModel getDeeplink() {
            return deeplink;
        }
    }
}
