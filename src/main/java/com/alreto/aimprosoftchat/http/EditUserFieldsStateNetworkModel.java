/*
 * Gson model holding one boolean flag per profile field, telling whether that field may be edited.
 * Each flag is bound by @SerializedName to a JSON key such as Department or First Name. Primitive
 * booleans default to false, so a key missing from the JSON leaves its field marked not editable.
 * Getters and setters only read and write the flags, with no other logic.
 */
package com.alreto.aimprosoftchat.http;

import com.google.gson.annotations.SerializedName;

public class EditUserFieldsStateNetworkModel {

    /**
     * Gson matches these keys exactly, including case, so a key sent as department would not set
     * this flag.
     */
    @SerializedName("Department")
    private boolean departmentEditable;
    @SerializedName("Supervisor")
    private boolean supervisorEditable;
    @SerializedName("WhereIAm")
    private boolean whereIAmEditable;
    @SerializedName("Username")
    private boolean usernameEditable;
    @SerializedName("Position")
    private boolean positionEditable;
    @SerializedName("Phone")
    private boolean phoneEditable;
    /**
     * The JSON keys for the name fields contain a space, which no Java field name can match, so
     * the annotation is what binds them.
     */
    @SerializedName("First Name")
    private boolean firstNameEditable;
    @SerializedName("Last Name")
    private boolean lastNameEditable;
    @SerializedName("Password")
    private boolean passwordEditable;

    /**
     * Setters let the flags be changed after parsing, e.g. when the model is built by hand rather
     * than from JSON.
     */
    public void setDepartmentEditable(boolean departmentEditable) {
        this.departmentEditable = departmentEditable;
    }

    public void setSupervisorEditable(boolean supervisorEditable) {
        this.supervisorEditable = supervisorEditable;
    }

    public void setWhereIAmEditable(boolean whereIAmEditable) {
        this.whereIAmEditable = whereIAmEditable;
    }

    public boolean isDepartmentEditable() {
        return departmentEditable;
    }

    public boolean isSupervisorEditable() {
        return supervisorEditable;
    }

    public boolean isWhereIAmEditable() {
        return whereIAmEditable;
    }

    public boolean isUsernameEditable() {
        return usernameEditable;
    }

    public void setUsernameEditable(boolean usernameEditable) {
        this.usernameEditable = usernameEditable;
    }

    public boolean isPositionEditable() {
        return positionEditable;
    }

    public void setPositionEditable(boolean positionEditable) {
        this.positionEditable = positionEditable;
    }

    public boolean isPhoneEditable() {
        return phoneEditable;
    }

    public void setPhoneEditable(boolean phoneEditable) {
        this.phoneEditable = phoneEditable;
    }

    public boolean isFirstNameEditable() {
        return firstNameEditable;
    }

    public void setFirstNameEditable(boolean firstNameEditable) {
        this.firstNameEditable = firstNameEditable;
    }

    public boolean isLastNameEditable() {
        return lastNameEditable;
    }

    public void setLastNameEditable(boolean lastNameEditable) {
        this.lastNameEditable = lastNameEditable;
    }

    public boolean isPasswordEditable() {
        return passwordEditable;
    }

    public void setPasswordEditable(boolean passwordEditable) {
        this.passwordEditable = passwordEditable;
    }
}
