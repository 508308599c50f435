package com.fenravia.wallet.utils.filter.rule;

/**
 * Characters a CharFilter lets through, as text valid inside a regex class (e.g. "0-9").
 */
public interface FilterRule {
    String getAllowedChars();
}
