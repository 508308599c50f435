package com.fenravia.wallet.constants;

/**
 * Server addresses. They all derive from one setting, the system property "wallet.server", whose
 * default is the server stand-in (stubs/server) on this machine's loopback.
 */
public class ApiUrls {

    public static final String serverUrl = System.getProperty("wallet.server", "http://127.0.0.1:8080/FrameWeb/");

    /** Retrofit base URL; ends in "/". */
    public static final String apiBaseUrl = serverUrl;

    public static final String invokeTwoUrl = serverUrl + "doInvoke2";
    public static final String invokeTwoUrlB = invokeTwoUrl;
    public static final String invokeTwoUrlE = invokeTwoUrl;
    public static final String invokeTwoUrlF = invokeTwoUrl;
    public static final String invokeTwoUrlL = invokeTwoUrl;
    public static final String invokeTwoUrlM = invokeTwoUrl;
    public static final String invokeTwoUrlP = invokeTwoUrl;
    public static final String invokeThreeUrlC = serverUrl + "doInvoke3";

    /** Files (downloads, images) are fetched below this address. */
    public static final String fileUrl = serverUrl + "file/";
    public static final String fileBaseUrlRaw = fileUrl;

    /** The registration agreement and the privacy policy pages. */
    public static final String SERVICE_AGREEMENT_URL = fileUrl + "service_agreement.html";
    public static final String PRIVACY_POLICY_URL = fileUrl + "privacy_policy.html";
    /** The help centre's first page. */
    public static final String HELP_CENTER_URL = fileUrl + "helpCenter.html";
}
