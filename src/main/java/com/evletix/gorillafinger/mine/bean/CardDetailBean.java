/*
 * Holds the parsed detail of one member card under data: its category, name and number, validity,
 * dates, money and time texts, what is left, leave counts, activation time and venue. Every value
 * is a string, so counts and dates must be parsed by whoever uses them.
 */
package com.evletix.gorillafinger.mine.bean;

/**
 * One of the member's cards in detail. timeDescribe is the days left, or 该卡未激活 for a card not
 * activated yet.
 */
public class CardDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cardCategoryId;
        private String cardName;
        private String cardNumber;
        /**
         * The validity is wrapped in its own object with a single date string, so
         * getTimeLimit().getDate() is the path to it.
         */
        private TimeLimitBean timeLimit;
        private String createAt;
        private String moneyDescribe;
        /**
         * Holds either a count of days or the not-activated text, so it can't be parsed as a
         * number without first checking which one it is.
         */
        private String timeDescribe;
        private String surplus;
        private String leaveTimes;
        private String leaveRecordDay;
        private String activeTime;
        private String venueName;

        public String getCardCategoryId() {
            return cardCategoryId;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public TimeLimitBean getTimeLimit() {
            return timeLimit;
        }

        public String getCreateAt() {
            return createAt;
        }

        public String getMoneyDescribe() {
            return moneyDescribe;
        }

        public String getTimeDescribe() {
            return timeDescribe;
        }

        public String getSurplus() {
            return surplus;
        }

        public String getLeaveTimes() {
            return leaveTimes;
        }

        public String getLeaveRecordDay() {
            return leaveRecordDay;
        }

        public String getActiveTime() {
            return activeTime;
        }

        public String getVenueName() {
            return venueName;
        }

        /** The card's validity, as text. */
        public static class TimeLimitBean {
            private String date;

            public String getDate() {
                return date;
            }
        }
    }
}
