/*
 * Holds a list of record entries, each carrying class type, date, course, coach and class name as
 * read-only strings. There are no setters or constructors, so the private fields can only be
 * filled by reflection.
 */
package com.evletix.gorillafinger.mine.bean;

import java.util.List;

public class RecordListBean {

    private List<RecordBean> data;

    public List<RecordBean> getData() {
        return data;
    }

    /**
     * A non-static inner class, so each entry belongs to an enclosing RecordListBean.
     */
    public class RecordBean {

        private String classType;
        private String date;
        private String courseName;
        private String coachName;
        private String className;

        public String getClassType() {
            return classType;
        }

        public String getDate() {
            return date;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCoachName() {
            return coachName;
        }

        public String getClassName() {
            return className;
        }
    }
}
