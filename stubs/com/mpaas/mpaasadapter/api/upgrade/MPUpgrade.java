/*
 * Stand-in for the mPaaS upgrade service (com.mpaas.*), which can't be had here: reads the upgrade
 * record (upgradeVersion, downloadURL, guideMemo) as JSON from the URL in the system property
 * "mpaas.upgrade.url" (the backend stand-in serves one); null when there is none.
 */
package com.mpaas.mpaasadapter.api.upgrade;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MPUpgrade {
    public static class ClientUpgradeRes {
        public String upgradeVersion;
        public String downloadURL;
        public String guideMemo;
    }

    public ClientUpgradeRes fastGetClientUpgradeRes() {
        String url = System.getProperty("mpaas.upgrade.url");
        if (url == null || url.isEmpty()) {
            return null;
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return new Gson().fromJson(response.body().string(), ClientUpgradeRes.class);
        } catch (Exception e) {
            return null;
        }
    }
}
