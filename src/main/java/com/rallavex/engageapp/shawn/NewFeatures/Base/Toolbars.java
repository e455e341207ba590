package com.rallavex.engageapp.shawn.NewFeatures.Base;

/**
 * Top and bottom bar kinds for BaseAct.initTopToolbar.
 */
public class Toolbars {
    /** No top bar. */
    public static final int NONE_GONE = 0;
    /** No bottom bar. */
    public static final int BTM_NONE = 0;
}
