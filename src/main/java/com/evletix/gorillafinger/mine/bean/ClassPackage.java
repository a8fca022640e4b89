package com.evletix.gorillafinger.mine.bean;

/** A course or service a card includes; number is how many a day, -1 for no limit. */
public class ClassPackage {
    private String name;
    private String number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
