/*
 * Mutable holder for one cabinet record: number, model, cabinet id, member-cabinet id and status.
 * All are strings that start as null. Every getter and setter passes values through unchecked, so
 * null or empty values are stored as given.
 */
package com.evletix.gorillafinger.mine.bean;

public class WardrobeBean {
    private String cabinetNum;
    private String cabinetModel;
    /**
     * Stored and returned independently of memberCabinetId; setting one never changes the other.
     */
    private String cabinet_id;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String status;

    public String getMemberCabinetId() {
        return memberCabinetId;
    }

    public void setMemberCabinetId(String memberCabinetId) {
        this.memberCabinetId = memberCabinetId;
    }

    private String memberCabinetId;

    public String getCabinet_id() {
        return cabinet_id;
    }

    public void setCabinet_id(String cabinet_id) {
        this.cabinet_id = cabinet_id;
    }

    public String getCabinetNum() {
        return cabinetNum;
    }

    public void setCabinetNum(String cabinetNum) {
        this.cabinetNum = cabinetNum;
    }

    public String getCabinetModel() {
        return cabinetModel;
    }

    public void setCabinetModel(String cabinetModel) {
        this.cabinetModel = cabinetModel;
    }
}
