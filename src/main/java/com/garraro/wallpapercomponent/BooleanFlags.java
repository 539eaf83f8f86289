/*
 * Holds a single shared constant, a boxed Boolean equal to Boolean.TRUE.
 */
package com.garraro.wallpapercomponent;

public final class BooleanFlags {

    public final static Boolean trueValue = Boolean.TRUE;
}
