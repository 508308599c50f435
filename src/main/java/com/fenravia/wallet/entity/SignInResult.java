/*
 * Holds one sign-in record plus week and day positions and the current year, month and day as
 * text.
 */
package com.fenravia.wallet.entity;

public class SignInResult {
    public String CUSTOMERID;
    public String SERIALNO;
    public String INPUTTIME;
    public int curWeekPosition;//当周位置
    public int curDayPosition;//当日位置
    public String year;//当前年月日
    public String month;
    public String day;
}
