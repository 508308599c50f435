/*
 * Wraps the list of ProtocolEntity items under FILELIST, which is null until assigned.
 */
package com.fenravia.wallet.entity.idauth;

import java.util.ArrayList;

public class ProtocolList {
    public ArrayList<ProtocolEntity> FILELIST;
}
