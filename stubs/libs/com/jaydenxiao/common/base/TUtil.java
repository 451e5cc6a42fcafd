package com.jaydenxiao.common.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Part of the jaydenxiao common library stand-in: makes the presenter or model named by a
 * subclass's type arguments (null for a raw subclass).
 */
class TUtil {
    @SuppressWarnings("unchecked")
    static <T> T getT(Object o, int i) {
        Type t = o.getClass().getGenericSuperclass();
        if (!(t instanceof ParameterizedType)) {
            return null;
        }
        try {
            return ((Class<T>) ((ParameterizedType) t).getActualTypeArguments()[i]).newInstance();
        } catch (Exception e) {
            // Throws here, unlike the library's TUtil, which logs the failure and returns null.
            throw new RuntimeException(e);
        }
    }
}
