/*
 * Holds a list of agreement files, each given by path, type, a KW value and a URL.
 */
package com.fenravia.wallet.entity.bankcard;

import java.util.List;

public class BSBankServiceAgreementEntity {
    public List<FILELISTService> FILELIST;
    public class FILELISTService{
         public String FILEPATH;
         public String FILETYPE;
         public String KW;
         public String URL;

    }

}
