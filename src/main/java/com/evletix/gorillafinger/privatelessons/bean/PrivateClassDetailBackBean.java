package com.evletix.gorillafinger.privatelessons.bean;

/** The parts of a private-class product: the lessons of a package and the prices of single lessons. */
public class PrivateClassDetailBackBean {

    public static class DataBean {

        /** A lesson of a package: its name, length in minutes, list price and count. */
        public static class MemberCourseOrderDetailsBean {
            private String name;
            private String course_length;
            private String original_price;
            private String course_num;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCourse_length() {
                return course_length;
            }

            public void setCourse_length(String course_length) {
                this.course_length = course_length;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public String getCourse_num() {
                return course_num;
            }

            public void setCourse_num(String course_num) {
                this.course_num = course_num;
            }
        }

        /**
         * The per-lesson price when buying intervalStart to intervalEnd lessons: posPrice for a new
         * member, unitPrice for others.
         */
        public static class IntervalArrBean {
            private String intervalStart;
            private String intervalEnd;
            private String posPrice;
            private String unitPrice;

            public String getIntervalStart() {
                return intervalStart;
            }

            public void setIntervalStart(String intervalStart) {
                this.intervalStart = intervalStart;
            }

            public String getIntervalEnd() {
                return intervalEnd;
            }

            public void setIntervalEnd(String intervalEnd) {
                this.intervalEnd = intervalEnd;
            }

            public String getPosPrice() {
                return posPrice;
            }

            public void setPosPrice(String posPrice) {
                this.posPrice = posPrice;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }
        }
    }
}
