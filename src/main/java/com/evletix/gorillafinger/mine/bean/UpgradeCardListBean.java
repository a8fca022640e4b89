/*
 * Carries a BaseBean response whose data is a list of upgrade cards. Each card exposes its id,
 * name, service, set meal, money and picture as read-only strings. Money stays a string, so any
 * caller doing arithmetic must parse it first.
 */
package com.evletix.gorillafinger.mine.bean;

import com.evletix.gorillafinger.base.BaseBean;

import java.util.List;

public class UpgradeCardListBean extends BaseBean{

    private List<UpgradeCardBean>  data;

    public List<UpgradeCardBean> getData() {
        return data;
    }

    public class UpgradeCardBean {

        private String cardId;
        private String cardName;
        private String service;
        private String setMeal;
        private String money;
        private String pic;

        public String getCardId() {
            return cardId;
        }

        public String getCardName() {
            return cardName;
        }

        public String getService() {
            return service;
        }

        public String getSetMeal() {
            return setMeal;
        }

        public String getMoney() {
            return money;
        }

        public String getPic() {
            return pic;
        }
    }
}
