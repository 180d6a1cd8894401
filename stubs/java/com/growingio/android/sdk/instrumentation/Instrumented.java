/*
 * Stand-in for GrowingIO's marker annotation (com.growingio.android.sdk.instrumentation.Instrumented),
 * which no package registry serves. It marks instrumented classes and methods and does nothing.
 */
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Instrumented {
}
