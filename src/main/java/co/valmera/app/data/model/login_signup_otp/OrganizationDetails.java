package co.valmera.app.data.model.login_signup_otp;

/**
 * The organisation a user belongs to.
 */
public class OrganizationDetails {

    private int orgId;
    private String orgName;
    private String orgCode;
    private int isResourcesFeature;

    public OrganizationDetails() {
    }

    public OrganizationDetails(int orgId, String orgName, String orgCode) {
        this.orgId = orgId;
        this.orgName = orgName;
        this.orgCode = orgCode;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    /**
     * Whether the organisation offers batch resources, an AppConstants.YesNo value.
     */
    public int getIsResourcesFeature() {
        return isResourcesFeature;
    }
}
