package com.evletix.gorillafinger.leagueclass.bean;

import java.util.List;

/** The course types of a venue, for the 课种 filter. */
public class CourseTypeBackData {
    private List<CourseType> data;

    public List<CourseType> getData() {
        return data;
    }

    public static class CourseType {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
