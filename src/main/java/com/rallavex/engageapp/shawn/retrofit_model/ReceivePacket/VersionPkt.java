/*
 * Gson target for the version-check reply, filled by field name: versionInfo, version and
 * is_force_update.
 */
package com.rallavex.engageapp.shawn.retrofit_model.ReceivePacket;

/**
 * Reply of the store version check, e.g. {"versionInfo":{"version":190,"is_force_update":false}}.
 */
public class VersionPkt {

    public VersionInfo versionInfo;

    public static class VersionInfo {
        public int version;
        public boolean is_force_update;
    }
}
