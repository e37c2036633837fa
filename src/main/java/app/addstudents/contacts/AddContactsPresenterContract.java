/*
 * Operations the contacts screen can ask of its presenter: each sends one kind of contact list, or
 * one parent for a student, to the server.
 */
package app.addstudents.contacts;

import co.valmera.app.data.model.contact.ContactModel;

import app.base.MvpPresenter;

import java.util.ArrayList;

public interface AddContactsPresenterContract<V extends AddContactsMvpView> extends MvpPresenter<V> {
    void addEnquiryCaretakers(ArrayList<ContactModel> contacts);

    void addParent(ContactModel contact, int studentId);

    void addCaretakers(ArrayList<ContactModel> contacts);

    void addStudents(ArrayList<ContactModel> contacts);

    void addFaculty(ArrayList<ContactModel> contacts);
}
