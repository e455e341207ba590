package com.rallavex.engageapp.shawn.NewFeatures.Main.Anim;

/**
 * The teacher home screen animates as the admin one does.
 */
public abstract class MainTeacherActAnim extends MainAdminActAnim {
}
