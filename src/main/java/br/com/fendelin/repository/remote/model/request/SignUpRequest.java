package br.com.fendelin.repository.remote.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Registration body. Field errors in the response name these same keys (cpf, first_name, email,
 * password).
 */
public class SignUpRequest {

    @Expose
    private final String cpf;
    @SerializedName("first_name")
    private final String firstName;
    @Expose
    private final String email;
    @Expose
    private final String password;

    public SignUpRequest(String cpf, String firstName, String email, String password) {
        this.cpf = cpf;
        this.firstName = firstName;
        this.email = email;
        this.password = password;
    }
}
