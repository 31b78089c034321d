/*
 * Mutable holder for one contact, filled through setters and read through getters, with no
 * validation.
 */
package com.tordavio.tordavio_v3.linkbluetooth.modle;

import java.util.List;

/**
 * A phone contact for voice dialling; nameChars is the name in pinyin.
 */
public class Contacts {
    private String name;
    private String nameChars;
    /**
     * One contact can have several numbers; the list is stored and returned as the same reference,
     * so changes made by a caller show here.
     */
    private List<String> phonesNumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameChars() {
        return nameChars;
    }

    public void setNameChars(String nameChars) {
        this.nameChars = nameChars;
    }

    public List<String> getPhonesNumber() {
        return phonesNumber;
    }

    public void setPhonesNumber(List<String> phonesNumber) {
        this.phonesNumber = phonesNumber;
    }
}
