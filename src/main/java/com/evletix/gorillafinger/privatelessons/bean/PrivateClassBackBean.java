/*
 * Models one page of the product list reply. getData gives the products, and getEndPage tells the
 * caller whether to ask for another page. No class here has setters, so code reads every value as
 * the reply gave it.
 */
package com.evletix.gorillafinger.privatelessons.bean;

import java.util.List;

/** One page of private-class products; endPage 2 marks the last page. */
public class PrivateClassBackBean {
    private int endPage;
    private List<PrivateClassBean> data;

    public int getEndPage() {
        return endPage;
    }

    public List<PrivateClassBean> getData() {
        return data;
    }

    /** A product on sale: type 1 a package (套), 2 single lessons (单节). */
    public static class PrivateClassBean {
        private String id;
        private String pic;
        private String name;
        private int type;
        /**
         * totalPrice stays text as in the reply. A missing tag key leaves that list null, not
         * empty.
         */
        private String totalPrice;
        private List<String> tag;
        private CoachBean.ScoreImgBean scoreImg;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public List<String> getTag() {
            return tag;
        }

        public CoachBean.ScoreImgBean getScoreImg() {
            return scoreImg;
        }
    }
}
