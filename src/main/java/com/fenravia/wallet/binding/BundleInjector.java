/*
 * Copies an activity's BundleField-annotated fields into a Bundle and back by reflection, using
 * each annotation's key as the Bundle key. saveFields reads each annotated field and stores it
 * through putValue. restoreFields looks each key up through getValue and writes non-null values
 * back, so a field is restored only if it was saved under the same key. getDeclaredFields covers
 * only the activity's concrete class, so fields declared in superclasses are never visited.
 */
package com.fenravia.wallet.binding;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.reflect.Field;

public class BundleInjector {
    public static Object getValue(Bundle bundle, String key) {
        return bundle.get(key);
    }

    public static void saveFields(Bundle bundle, Activity activity) {
        // Any exception ends the loop and is swallowed, so fields after the failing one are not
        // saved and the caller gets no signal.
        try {
            Field[] fields = activity.getClass().getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                BundleField field = fields[i].getAnnotation(BundleField.class);
                if (field != null) {
                    fields[i].setAccessible(true);
                    Object value = fields[i].get(activity);
                    putValue(bundle, field.key(), value);
                    fields[i].setAccessible(false);
                }
            }
        } catch (Exception e) {
        }
    }

    private static void putValue(Bundle bundle, String key, Object value) {
        // Parcelable is tested before Serializable, so a value implementing both is stored as
        // Parcelable. A null value or an unmatched type puts nothing.
        if (value instanceof Parcelable) {// 是否继承了Parcelable
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {// 是否是java序列化对象
            bundle.putSerializable(key, (Serializable) value);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        }

    }

    public static boolean restoreFields(Bundle bundle, Activity activity) {
        boolean isRestore = false;
        try {
            Field[] fields = activity.getClass().getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                BundleField field = fields[i].getAnnotation(BundleField.class);
                if (field != null) {
                    fields[i].setAccessible(true);
                    // A missing key yields null, which leaves the field's current value untouched.
                    Object value = getValue(bundle, field.key());
                    if (value != null) {
                        // Field.set throws if the stored value does not fit the field's type, and
                        // the catch below then ends restoration for all remaining fields.
                        fields[i].set(activity, value);// 恢复
                        isRestore = true;
                    }
                    fields[i].setAccessible(false);
                }

            }
        } catch (Exception e) {
        }
        // True if at least one field got a value, even when a later field failed.
        return isRestore;
    }
}
