package co.valmera.app.data.model.contact;

import java.io.Serializable;

/**
 * A contact of the phone: a name and a mobile number.
 */
public class ContactModel implements Serializable {

    private final String name;
    private final String mobile;

    public ContactModel(String name, String mobile) {
        this.name = name;
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
