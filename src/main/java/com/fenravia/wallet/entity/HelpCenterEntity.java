/*
 * Groups question and answer entries under a TYPE; WenDa holds one entry's type, question and
 * answer.
 */
package com.fenravia.wallet.entity;

import java.io.Serializable;
import java.util.List;

public class HelpCenterEntity {

    public String TYPE;
    public List<WenDa> DETAILS;

    public class WenDa implements Serializable{

        public String TYPE;
        public String QUESTION;
        public String ANSWER;
    }
}
