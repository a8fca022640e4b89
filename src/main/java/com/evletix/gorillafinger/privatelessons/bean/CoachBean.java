/*
 * Holds one coach as parsed from the server's JSON, with fields named after the reply's keys. Its
 * nested ScoreImgBean is also used by PrivateClassBackBean's products for their rating icons. pic
 * and coachPic both carry an avatar, each filled by a different reply, so a reader must use the
 * one its reply sets. check is a plain flag with a setter, so a screen can move the chosen coach
 * without a new reply.
 */
package com.evletix.gorillafinger.privatelessons.bean;

/**
 * A coach: the coach detail reply (avatar in coachPic) or a row of the venue's coach list (avatar
 * in pic, check marks the chosen coach).
 */
public class CoachBean {
    private String id;
    private String name;
    /**
     * age arrives as the reply's text, not a number; parse it before comparing or doing
     * arithmetic.
     */
    private String age;
    private String pic;
    /**
     * Getter only, like intro: the parser fills it from the reply and no code here changes it.
     */
    private String coachPic;
    private String workTime;
    private String intro;
    private ScoreImgBean scoreImg;
    /**
     * False unless the reply carries a check key, so a freshly parsed list has no row chosen until
     * setCheck is called.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCoachPic() {
        return coachPic;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getIntro() {
        return intro;
    }

    public ScoreImgBean getScoreImg() {
        return scoreImg;
    }

    public void setScoreImg(ScoreImgBean scoreImg) {
        this.scoreImg = scoreImg;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /** The five rating icons (image URLs) that the server sends with coaches, classes and products. */
    public static class ScoreImgBean {
        /**
         * The fields are matched to the reply's keys one to five by name, so renaming any of them
         * leaves it null after parsing.
         */
        private String one;
        private String two;
        private String three;
        private String four;
        private String five;

        public String getOne() {
            return one;
        }

        public void setOne(String one) {
            this.one = one;
        }

        public String getTwo() {
            return two;
        }

        public void setTwo(String two) {
            this.two = two;
        }

        public String getThree() {
            return three;
        }

        public void setThree(String three) {
            this.three = three;
        }

        public String getFour() {
            return four;
        }

        public void setFour(String four) {
            this.four = four;
        }

        public String getFive() {
            return five;
        }

        public void setFive(String five) {
            this.five = five;
        }
    }
}
