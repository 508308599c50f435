/*
 * Builds a CharFilter both without a config and with an empty one, and passes five typed
 * characters, two Chinese ones, a space, a letter and a digit, through its first InputFilter into
 * an empty field.
 */
package com.fenravia.wallet.utils.filter;

import static org.junit.Assert.assertEquals;

import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A filter made without rules lets typed text through. */
@RunWith(RobolectricTestRunner.class)
public class CharFilterTest {

    @Test
    public void withoutRulesNothingIsStripped() {
        for (CharFilter filter : new CharFilter[]{CharFilter.create(null), CharFilter.create(new CharFilter.FilterConfig())}) {
            CharSequence typed = filter.getFilters()[0].filter("张三 a1", 0, 5, new SpannedString(""), 0, 0);
            assertEquals("张三 a1", typed.toString());
        }
    }
}
