/*
 * Marks a field with one string value; runtime retention lets reflection read that value.
 */
package com.fenravia.wallet.network.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface DefineName {
    String value();
}
