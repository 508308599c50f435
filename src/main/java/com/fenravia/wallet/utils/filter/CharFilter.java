package com.fenravia.wallet.utils.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.fenravia.wallet.utils.filter.rule.FilterRule;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符过滤
 */
public class CharFilter {
    /**
     * Matches any character not listed by a rule (none when there are no rules); stripDisallowed
     * removes every match.
     */
    private Pattern pattern;
    private InputFilter.LengthFilter maxLengthFilter = null;

    private CharFilter(FilterConfig config) {
        List<FilterRule> rules = new ArrayList<>();
        // With a null config or no rules, the max length is not kept either.
        if (config != null && config.rules.size() > 0) {
            rules.addAll(config.rules);
            maxLengthFilter = config.maxLengthFilter;
        }
        pattern = buildPattern(rules);
    }

    public static CharFilter create(FilterConfig config) {
        return new CharFilter(config);
    }

    private String stripDisallowed(String source) {
        // Removes every disallowed character, then trims leading and trailing whitespace.
        return pattern.matcher(source).replaceAll("").trim();
    }

    // 匹配所有不在规则允许范围内的字符
    private Pattern buildPattern(List<FilterRule> rules) {
        // Allowed characters are joined into one negated class, so each rule's text must be valid
        // inside [...]; e.g. "0-9" and "." give "[^0-9.]". With no rules no character is disallowed:
        // "(?!)" matches nothing, where "[^]" would not compile.
        StringBuilder patternBuilder = new StringBuilder("[^");
        for (FilterRule rule : rules) patternBuilder.append(rule.getAllowedChars());
        patternBuilder.append("]");
        return Pattern.compile(rules.isEmpty() ? "(?!)" : patternBuilder.toString());
    }

    //设置最大长度并过滤不允许输入的字符
    public InputFilter[] getFilters() {
        List<InputFilter> filters = new ArrayList<>();
        if (maxLengthFilter != null) {
            // Added first, so the length limit runs before stripping, since Android applies
            // filters in array order.
            filters.add(maxLengthFilter);
        }
        filters.add(new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returns the inserted slice stripped, which replaces it.
                return stripDisallowed(source.subSequence(start, end).toString());
            }
        });
        InputFilter[] filterArray = new InputFilter[filters.size()];
        return filters.toArray(filterArray);
    }



    public static class FilterConfig {
        List<FilterRule> rules = new ArrayList<>();
        private InputFilter.LengthFilter maxLengthFilter;


        public FilterConfig setMaxLength(int length) {
            // A length of zero or less keeps any earlier limit.
            if (length > 0)
                maxLengthFilter = new InputFilter.LengthFilter(length);
            return this;
        }

        public FilterConfig addRule(FilterRule rule) {
            // Null rules and rules with no allowed characters are skipped.
            if (rule != null && !TextUtils.isEmpty(rule.getAllowedChars())) rules.add(rule);
            return this;
        }
    }
}
