/*
 * Holds a user's personal profile as twelve private String fields with getters and setters,
 * covering identity, contact details, an emergency contact, and home, income and work background.
 * The sample above shows values as display text, such as a city name or an income range like
 * 15001-30000, not as codes or numbers. Nothing here parses, validates or masks a value, and unset
 * fields stay null.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

public class PersonalInfo {

    /**
     * "city" : 广州
     * "emRelationship" : 朋友
     * "homeSituation" : 商品住房（按揭）
     * "income" : 15001-30000
     * "workExperience" : 0.5-1年
     */

    private String address;
    private String creditCard;

    private String emContact;
    private String emMobile;
    /**
     * Holds display text such as 朋友 in the sample, not an enum code.
     */
    private String emRelationship;
    private String email;
    private String homeSituation;
    private String idCard;
    /**
     * Holds a range as text, for example 15001-30000, not a number. Any split into lower and upper
     * bounds is up to the reader.
     */
    private String income;
    private String realName;
    /**
     * Also a text range with a unit suffix, as in 0.5-1年, so it cannot be parsed as a plain
     * number.
     */
    private String workExperience;
    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(String creditCard) {
        this.creditCard = creditCard;
    }

    public String getEmContact() {
        return emContact;
    }

    public void setEmContact(String emContact) {
        this.emContact = emContact;
    }

    public String getEmMobile() {
        return emMobile;
    }

    public void setEmMobile(String emMobile) {
        this.emMobile = emMobile;
    }

    public String getEmRelationship() {
        return emRelationship;
    }

    public void setEmRelationship(String emRelationship) {
        this.emRelationship = emRelationship;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHomeSituation() {
        return homeSituation;
    }

    public void setHomeSituation(String homeSituation) {
        this.homeSituation = homeSituation;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(String workExperience) {
        this.workExperience = workExperience;
    }
}
