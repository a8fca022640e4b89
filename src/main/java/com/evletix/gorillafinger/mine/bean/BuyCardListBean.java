/*
 * Holds the parsed list of cards on sale, each with its id, name, kind name, validity and price,
 * all as strings.
 */
package com.evletix.gorillafinger.mine.bean;

import java.util.List;

/** The cards on sale at a venue; validPeriod in days. */
public class BuyCardListBean {
    /**
     * There is no setter; the list is only read here.
     */
    private List<BuyCardBean> data;

    public List<BuyCardBean> getData() {
        return data;
    }

    public static class BuyCardBean {
        private String id;
        private String card_name;
        private String type_name;
        /**
         * Kept as text, like the price, so callers parse it themselves before computing with it.
         */
        private String validPeriod;
        private String price;

        public String getId() {
            return id;
        }

        public String getCard_name() {
            return card_name;
        }

        public String getType_name() {
            return type_name;
        }

        public String getValidPeriod() {
            return validPeriod;
        }

        public String getPrice() {
            return price;
        }
    }
}
