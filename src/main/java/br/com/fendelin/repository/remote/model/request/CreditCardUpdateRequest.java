package br.com.fendelin.repository.remote.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of PATCH policies/{policy_type}/{policy_number}/credit_cards. Month and year are numbers,
 * the CVV stays a string so its leading zeros survive.
 */
public class CreditCardUpdateRequest {

    @Expose
    private final String brand;
    @Expose
    private final String number;
    @Expose
    private final String name;
    @SerializedName("expiration_month")
    private final int expirationMonth;
    @SerializedName("expiration_year")
    private final int expirationYear;
    @Expose
    private final String cvv;

    public CreditCardUpdateRequest(String brand, String number, String name, int expirationMonth, int expirationYear, String cvv) {
        this.brand = brand;
        this.number = number;
        this.name = name;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.cvv = cvv;
    }
}
