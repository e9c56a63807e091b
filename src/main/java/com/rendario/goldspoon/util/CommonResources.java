/*
 * Holds one static Context shared across the app, null until assigned.
 */
package com.rendario.goldspoon.util;

import android.content.Context;

public class CommonResources {
    public static Context COMMON_CONTEXT = null;
}
