/*
 * Holds an organisation's id, name, code and the resources feature flag.
 */
package co.valmera.app.data.model.login_signup_otp;

/**
 * The organisation a user belongs to.
 */
public class OrganizationDetails {

    private int orgId;
    private String orgName;
    private String orgCode;

    public OrganizationDetails() {
    }

    /**
     * Sets three fields only; isResourcesFeature stays 0 on objects built with this constructor.
     */
    public OrganizationDetails(int orgId, String orgName, String orgCode) {
        this.orgId = orgId;
        this.orgName = orgName;
        this.orgCode = orgCode;
    }

    public int getOrgId() {
        return orgId;
    }

    /**
     * Whether the organisation has the batch resources feature, an AppConstants.YesNo value.
     */
    private int isResourcesFeature;

    /**
     * Returns the flag as a raw int; its meaning comes from comparing it with the
     * AppConstants.YesNo values.
     */
    public int getIsResourcesFeature() {
        return isResourcesFeature;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgCode() {
        return orgCode;
    }
}
