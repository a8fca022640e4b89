package com.evletix.gorillafinger.leagueclass.bean;

/**
 * One cell of a class's seat grid. seat_type 0 or 1 is a normal seat, 2 a VIP seat, anything else
 * no seat (an aisle); is_anyone "1" means taken, "0" free; authority says whether the member's card
 * may take it; checked marks the member's pick.
 */
public class SeatBean {
    private String id;
    private String classroom_id;
    private String rows;
    private String columns;
    private String seat_number;
    private String seat_type;
    private String seat_type_id;
    private String is_anyone;
    private boolean authority;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setClassroom_id(String classroom_id) {
        this.classroom_id = classroom_id;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public void setColumns(String columns) {
        this.columns = columns;
    }

    public String getSeat_number() {
        return seat_number;
    }

    public void setSeat_number(String seat_number) {
        this.seat_number = seat_number;
    }

    public String getSeat_type() {
        return seat_type;
    }

    public void setSeat_type(String seat_type) {
        this.seat_type = seat_type;
    }

    public void setSeat_type_id(String seat_type_id) {
        this.seat_type_id = seat_type_id;
    }

    public String getIs_anyone() {
        return is_anyone;
    }

    public void setIs_anyone(String is_anyone) {
        this.is_anyone = is_anyone;
    }

    public boolean isAuthority() {
        return authority;
    }

    public void setAuthority(boolean authority) {
        this.authority = authority;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
