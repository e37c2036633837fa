/*
 * Plain mutable holder with public key and value fields, both unchecked.
 */
package app.survey.traits;

/**
 * A trait of the user (a name and its value) that goes with the answers.
 */
public class Extra {

    public String key;

    public String value;
}
