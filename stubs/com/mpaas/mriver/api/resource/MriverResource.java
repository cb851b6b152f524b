/*
 * Stand-in for the mPaaS mini-program engine (com.mpaas.mriver), which no registry reached here
 * serves: the engine's record of installed mini-program versions. A mini program is installed at
 * its published version (1.0.0 when none is published) when first started; updateApp installs the
 * published version.
 */
package com.mpaas.mriver.api.resource;

import com.alibaba.ariver.resource.api.appinfo.UpdateAppCallback;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppException;
import com.alibaba.ariver.resource.api.models.AppModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MriverResource {
    private static final Map<String, String> published = new HashMap<>();
    private static final Map<String, AppModel> installed = new HashMap<>();

    private MriverResource() {
    }

    /** The mini-program server side: offers this version of the app. */
    public static synchronized void publish(String appId, String version) {
        published.put(appId, version);
    }

    public static synchronized void install(String appId) {
        if (!installed.containsKey(appId)) {
            String version = published.get(appId);
            installed.put(appId, new AppModel(appId, version == null ? "1.0.0" : version));
        }
    }

    public static synchronized AppModel getAppModel(String appId) {
        return installed.get(appId);
    }

    public static void updateApp(String appId, UpdateAppCallback callback) {
        AppModel model;
        synchronized (MriverResource.class) {
            String version = published.get(appId);
            if (version == null) {
                model = null;
            } else {
                model = new AppModel(appId, version);
                installed.put(appId, model);
            }
        }
        if (model == null) {
            callback.onError(new UpdateAppException("no published mini program " + appId));
        } else {
            callback.onSuccess(Collections.singletonList(model));
        }
    }
}
