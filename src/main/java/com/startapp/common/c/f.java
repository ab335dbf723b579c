package com.startapp.common.c;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a collection field with the collection class (b) and the element class (c) that it holds.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface f {

    /**
     * RUNTIME retention lets reflection read b and c while the app runs.
     */
    Class b();

    Class c();
}
