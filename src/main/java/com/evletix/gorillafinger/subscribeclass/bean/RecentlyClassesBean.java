package com.evletix.gorillafinger.subscribeclass.bean;

import java.util.List;

/** One page of the member's bookings; endPage 2 marks the last page. */
public class RecentlyClassesBean {
    private int endPage;
    private List<RecentlyClass> data;

    public int getEndPage() {
        return endPage;
    }

    public List<RecentlyClass> getData() {
        return data;
    }

    /**
     * A booking: classType group or charge (type 2 or 1), isClass 1 in class, 2 to come, 3 over;
     * name is a group class's, course_name a private class's; cancel_time in Unix seconds.
     */
    public static class RecentlyClass {
        private String aboutId;
        private String classType;
        private String isClass;
        private String pic;
        private int type;
        private String name;
        private String course_name;
        private String coachName;
        private boolean cancelFlag;
        private long cancel_time;
        private String class_date;
        private String start;

        public String getAboutId() {
            return aboutId;
        }

        public String getClassType() {
            return classType;
        }

        public String getIsClass() {
            return isClass;
        }

        public String getPic() {
            return pic;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getCoachName() {
            return coachName;
        }

        public boolean isCancelFlag() {
            return cancelFlag;
        }

        public long getCancel_time() {
            return cancel_time;
        }

        public String getClass_date() {
            return class_date;
        }

        public String getStart() {
            return start;
        }
    }
}
