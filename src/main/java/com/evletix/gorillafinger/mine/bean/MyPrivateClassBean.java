/*
 * Holds the parsed list of private classes the member bought. Each entry has its id, picture,
 * product name, lesson count, total price and tag strings. Its score wraps CoachBean's
 * ScoreImgBean, the same rating image type the coach list uses.
 */
package com.evletix.gorillafinger.mine.bean;

import com.evletix.gorillafinger.privatelessons.bean.CoachBean;

import java.util.List;

/** The private classes the member bought. */
public class MyPrivateClassBean {
    private List<MyPrivateClass> data;

    public List<MyPrivateClass> getData() {
        return data;
    }

    /** A bought private class (an order): id, its product's picture, name, score and tags, its lessons and price. */
    public static class MyPrivateClass {
        private String id;
        private String pic;
        private String product_name;
        private ScoreBean score;
        private String classCount;
        private String totalPrice;
        /**
         * A list of strings read as given, with no setter.
         */
        private List<String> tag;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getProduct_name() {
            return product_name;
        }

        public ScoreBean getScore() {
            return score;
        }

        public String getClassCount() {
            return classCount;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public List<String> getTag() {
            return tag;
        }

        public static class ScoreBean {
            /**
             * The rating images sit one level down, so callers reach them through
             * getScore().getScoreImg().
             */
            private CoachBean.ScoreImgBean scoreImg;

            public CoachBean.ScoreImgBean getScoreImg() {
                return scoreImg;
            }
        }
    }
}
