/*
 * Holds the five campaign parameters of an install, each a String keyed by its own field name, so
 * utm_source here matches a utm_source key in JSON. The setters let code fill it one parameter at
 * a time, and a parameter never set stays null. It is Serializable, so the whole object can be put
 * in a Bundle or Intent; it holds only Strings, so that stays true.
 */
package co.valmera.app.data.model.utm;

import java.io.Serializable;

/**
 * The campaign (UTM) parameters an install came with.
 */
public class UtmModel implements Serializable {

    private String utm_source;
    private String utm_medium;
    private String utm_campaign;
    private String utm_term;
    private String utm_content;

    public String getUtm_source() {
        return utm_source;
    }

    public void setUtm_source(String utm_source) {
        this.utm_source = utm_source;
    }

    public String getUtm_medium() {
        return utm_medium;
    }

    public void setUtm_medium(String utm_medium) {
        this.utm_medium = utm_medium;
    }

    public String getUtm_campaign() {
        return utm_campaign;
    }

    public void setUtm_campaign(String utm_campaign) {
        this.utm_campaign = utm_campaign;
    }

    public String getUtm_term() {
        return utm_term;
    }

    public void setUtm_term(String utm_term) {
        this.utm_term = utm_term;
    }

    public String getUtm_content() {
        return utm_content;
    }

    public void setUtm_content(String utm_content) {
        this.utm_content = utm_content;
    }
}
