/*
 * Plain holder for six text fields describing a course, each with a getter and a setter. Nothing
 * is validated or converted: setters store the given String as is, and unset fields read as null.
 */
package com.evletix.gorillafinger.privatelessons.bean;

public class CourseDetailBean {

    private String name;
    private String times;
    private String class_length;
    private String sale_price;
    private String is_member;
    private String status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getClass_length() {
        return class_length;
    }

    public void setClass_length(String class_length) {
        this.class_length = class_length;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getIs_member() {
        return is_member;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
