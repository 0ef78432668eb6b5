package br.com.fendelin.shared.presentation.phone;

/**
 * Extract information from the phone.
 */
public interface PhoneFormatter {

    /**
     * Get the DDD of the phone number
     *
     * @return DDD of the phone
     */
    public String getDDD(String str);

    /**
     * Get the number without DDD
     *
     * @param str phone with DDD
     */
    public String getPhoneOnly(String str);

    /**
     * Format this phone number.
     *
     * @return formatted phone number
     */
    public String formatNumber(String str);

}
