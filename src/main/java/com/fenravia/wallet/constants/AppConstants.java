/*
 * Holds string constants plus one mutable static flag. AppConfig builds several of its keys from
 * these, so changing a value here changes what both the older and newer screens read and write.
 */
package com.fenravia.wallet.constants;

/**
 * Preference keys of the newer screens and flags shared between them.
 */
public class AppConstants {

    // The two app versions name the customer's id, name and phone differently; each is one value.
    public static final String customerIdKey = "customerId";
    /**
     * Aliases hold the same string, so a value written under one name is read back under any
     * other; AppConfig.userIdKey is this key too.
     */
    public static final String customerIdKeyAlt = customerIdKey;
    public static final String KEY_USER_ID = customerIdKey;
    /**
     * AppConfig.KEY_REAL_NAME reads this key; likewise, KEY_ID_NUMBER reads identityCodeKey below.
     */
    public static final String customerNameKey = "customerName";
    public static final String customerNameKeyAlt = customerNameKey;
    /**
     * AppConfig's phoneKey, KEY_PHONE, USER_PHONE, USER_ACCOUNT and USER_NAME all resolve to this
     * one key, so they share a single stored value.
     */
    public static final String phoneNumKey = "phoneNum";
    public static final String phoneNumKeyAlt = phoneNumKey;
    public static final String identityCodeKey = "identityCode";
    public static final String maritalStatusKey = "maritalStatus";
    public static final String haveKidKey = "haveKid";
    public static final String incomeMonthKey = "incomeMonth";
    public static final String buyingTypeKey = "buyingType";
    public static final String requirementKey = "requirement";
    public static final String eduBackgroundKey = "eduBackground";
    public static final String workUnitKey = "workUnit";
    public static final String communityKey = "community";
    public static final String inviteCodeKey = "inviteCode";
    public static final String isInvitationKey = "isInvitation";
    public static final String inviteCityCodeKey = "inviteCityCode";
    public static final String lenderCodeKey = "lenderCode";
    public static final String createTimeKey = "createTime";
    public static final String loanUsageKey = "loanUsage";
    public static final String creditStatusKey = "creditStatus";
    public static final String creditAmountKey = "creditAmount";
    /**
     * Shared by AppConfig's STATUS, KEY_AUTH_STEP and AUTHENTICATION_STEP.
     */
    public static final String identifyProgressKey = "identifyProgress";
    public static final String activationStatusKey = "activationStatus";
    public static final String blackStatusKey = "blackStatus";
    /**
     * A separate entry from eduBackgroundKey; the two strings differ, so neither overwrites the
     * other.
     */
    public static final String eduKey = "edu";
    public static final String totalAvailableAmountKey = "totalAvailableAmount";
    public static final String paymentKey = "payment";
    public static final String remainingBalanceKey = "remainingBalance";
    public static final String amountTypeKey = "amountType";
    public static final String contractIdKey = "contractId";
    public static final String profileCompleteKey = "profileComplete";
    public static final String localEntityKey = "localEntity";
    public static final String updateDateKey = "updateDate";
    public static final String idCardImageKey = "idCardImage";
    public static final String msgJumpKey = "msgJump";

    /** Where the reset-password flow ends: false goes to login, true to the safe settings. */
    public static boolean resetFromSafeSetting;
}
