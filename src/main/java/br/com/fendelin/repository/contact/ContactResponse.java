package br.com.fendelin.repository.contact;

/**
 * A device contact as read from the contacts provider. The email may be null.
 */
public class ContactResponse {

    private final String name;
    private final String phone;
    private final String email;

    public ContactResponse(String name, String phone, String email) {
        this.name = name;
        this.phone = phone;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
