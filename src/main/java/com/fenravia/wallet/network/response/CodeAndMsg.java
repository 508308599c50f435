package com.fenravia.wallet.network.response;

import java.io.Serializable;

/**
 * A result code with the server's text.
 */
public class CodeAndMsg implements Serializable {
    public String messageCode;
    public String message;
}
