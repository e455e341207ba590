/*
 * Implemented by screens that showUpdateDialog resumes when the update is skipped.
 */
package com.rallavex.engageapp.shawn.NewFeatures.Main;

/**
 * A screen that goes on into its page once the store version check is done.
 */
public interface VersionInterface {
    void continueAfterVersionCheck();
}
