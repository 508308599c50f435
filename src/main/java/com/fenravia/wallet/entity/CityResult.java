package com.fenravia.wallet.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable province record with a list of cities; Citys is static, so it needs no enclosing
 * instance.
 */
public class CityResult implements Serializable {

    public String code;
    public String province;
    public ArrayList<Citys> citys;

    public static class Citys implements Serializable{
            public String name;
            public String code;
    }
}
