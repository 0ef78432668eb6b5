/*
 * Holds shared string constants: an API version tag, web addresses for a referral page and for
 * product information and new-quote pages for auto, life and home insurance, plus support contact
 * values. As interface fields they are implicitly public, static and final.
 */
package br.com.fendelin;

public interface Constants {
    String VERSION = "v1";
    String FENDELIN_FRIENDS_URL = "https://insurer.example/friends/";
    String KNOW_MORE_AUTO_URL = "https://insurer.example/seguro-auto/";
    String KNOW_MORE_LIFE_URL = "https://insurer.example/seguro-vida/";
    String KNOW_MORE_HOME_URL = "https://insurer.example/seguro-residencial/";
    String QUOTATION_AUTO_URL = "https://insurer.example/auto/order/new/";
    String QUOTATION_LIFE_URL = "https://insurer.example/life/order/new/";
    String QUOTATION_HOME_URL = "https://insurer.example/home/order/new/";

    String SUPPORT_EMAIL = "meajuda@insurer.example";
    String HELPSHIFT_URL = "insurer.helpshift.com";

}
