package com.evletix.gorillafinger.leagueclass.bean;

import com.evletix.gorillafinger.privatelessons.bean.CoachBean;

/**
 * One group class of the timetable. isTimeEndClass is true while the class has not started yet;
 * top and topId are the day header it is listed under, set by the app.
 */
public class CourseContent {
    private String id;
    private String start;
    private String end;
    private String courseName;
    private String level;
    private String coach;
    private String coachPic;
    private boolean isTimeEndClass;
    private CoachBean.ScoreImgBean scoreImg;
    private String top;
    private int topId;

    public String getId() {
        return id;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getLevel() {
        return level;
    }

    public String getCoach() {
        return coach;
    }

    public String getCoachPic() {
        return coachPic;
    }

    public boolean isIsTimeEndClass() {
        return isTimeEndClass;
    }

    public CoachBean.ScoreImgBean getScoreImg() {
        return scoreImg;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public int getTopId() {
        return topId;
    }

    public void setTopId(int topId) {
        this.topId = topId;
    }
}
