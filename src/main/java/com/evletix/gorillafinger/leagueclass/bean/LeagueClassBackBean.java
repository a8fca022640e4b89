package com.evletix.gorillafinger.leagueclass.bean;

import java.util.List;

/** The group-class timetable: one entry a day (weekday in info, date in class_date) with its classes. */
public class LeagueClassBackBean {
    private List<Course> data;

    public List<Course> getData() {
        return data;
    }

    public static class Course {
        private String info;
        private String class_date;
        private List<CourseContent> list;

        public String getInfo() {
            return info;
        }

        public String getClass_date() {
            return class_date;
        }

        public List<CourseContent> getList() {
            return list;
        }
    }
}
