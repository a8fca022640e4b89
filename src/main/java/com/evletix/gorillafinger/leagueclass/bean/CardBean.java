/*
 * Holds one card's id, number, name and status, with a getter and setter for each; CardAdapter
 * reads the name, number and status for its rows.
 */
package com.evletix.gorillafinger.leagueclass.bean;

/** One of the member's cards; cardStatus 1 in use, 2 not activated, 3 frozen, 4 expired. */
public class CardBean {
    private String memberCardId;
    private String cardNumber;
    private String cardName;
    /**
     * Starts at 0 until set; CardAdapter shows 0, or any value past 4, as blank.
     */
    private int cardStatus;

    public String getMemberCardId() {
        return memberCardId;
    }

    public void setMemberCardId(String memberCardId) {
        this.memberCardId = memberCardId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }
}
