package co.valmera.app.data.model.login_signup_otp;

/**
 * The organisation a user belongs to.
 */
public class OrganizationDetails {

    private int orgId;
    private String orgName;

    public int getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }
}
