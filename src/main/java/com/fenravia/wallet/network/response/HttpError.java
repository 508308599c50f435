package com.fenravia.wallet.network.response;

/**
 * The envelope of a failed call: {messcode, message} with message a text.
 */
public class HttpError {
    public String messcode;
    public String message;
}
