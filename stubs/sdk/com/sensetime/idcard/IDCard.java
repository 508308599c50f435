// Stand-in for the SenseTime ID-card SDK (a vendor AAR no registry serves): a recognised ID card side and
// the fields read from it. The tester makes the card held before the camera with front() or back().
package com.sensetime.idcard;

import com.sensetime.card.Card;

public class IDCard extends Card {
    public enum Side {FRONT, BACK}

    private final Side side;
    private String name, sex, nation, date, address, id, authority, validity;

    private IDCard(Side side) {
        this.side = side;
    }

    public static IDCard front(String name, String sex, String nation, String date, String address, String id) {
        IDCard card = new IDCard(Side.FRONT);
        card.name = name;
        card.sex = sex;
        card.nation = nation;
        card.date = date;
        card.address = address;
        card.id = id;
        return card;
    }

    public static IDCard back(String authority, String validity) {
        IDCard card = new IDCard(Side.BACK);
        card.authority = authority;
        card.validity = validity;
        return card;
    }

    public Side getSide() {
        return side;
    }

    public String getStrName() {
        return name;
    }

    public String getStrSex() {
        return sex;
    }

    public String getStrNation() {
        return nation;
    }

    public String getStrDate() {
        return date;
    }

    public String getStrAddress() {
        return address;
    }

    public String getStrID() {
        return id;
    }

    public String getStrAuthority() {
        return authority;
    }

    public String getStrValidity() {
        return validity;
    }
}
