/*
 * Builds the mPaaS startup parameters by taking the default Mriver component parameters, attaching
 * a callback that configures the engine, and wrapping them in an MPInitParam for the caller. The
 * callback acts only in the main process. There it sets the debug WebSocket host, registers a
 * custom bridge and a page lifecycle extension for four page events, sets several config keys, and
 * installs a title-view factory proxy.
 */
package com.selsara.mgt.android.mpaas_config;

import android.content.Context;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.point.page.PageDestroyPoint;
import com.alibaba.ariver.app.api.point.page.PagePausePoint;
import com.alibaba.ariver.app.api.point.page.PageResumePoint;
import com.alibaba.ariver.app.api.point.page.PageStartedPoint;
import com.alibaba.ariver.kernel.common.utils.ProcessUtils;
import com.mpaas.MPInitParamManifest;
import com.mpaas.core.MPInitParam;
import com.mpaas.mriver.api.debug.MriverDebug;
import com.mpaas.mriver.api.engine.MriverEngine;
import com.mpaas.mriver.api.init.MriverInitParam;
import com.mpaas.mriver.api.integration.Mriver;
import com.mpaas.mriver.base.view.title.ITitleView;
import com.mpaas.mriver.base.view.title.TitleViewFactoryProxy;

import java.util.ArrayList;
import java.util.List;

public class MriverInitImpl implements MPInitParamManifest {

    @Override
    public MPInitParam initParam(Context application) {
        // Mriver
        MriverInitParam mriverInitParam = MriverInitParam.getDefault();
        // The configuration is deferred into onInit, so it runs when Mriver reports that it has
        // initialized rather than while this parameter object is being built.
        mriverInitParam.setMriverInitCallback(new MriverInitParam.MriverInitCallback() {
            @Override
            public void onInit() {
                // In any process other than the main one, the callback does nothing.
                if (ProcessUtils.isMainProcess()) {
                    // 设置调试用的 WSS 地址
                    MriverDebug.setWssHost("wss://mrtc.mpaas.cn-hangzhou.aliyuncs.com/ws");

                    // 注册自定义 Bridge
                    MriverEngine.registerBridge(CustomApiBridgeExtension.class);

                    // 注册页面生命周期扩展
                    List<String> events = new ArrayList<>();
                    // Each event is named by the fully qualified class name of its point
                    // interface, which is the form registerPoint takes next to the extension's own
                    // class name.
                    events.add(PageStartedPoint.class.getName());
                    events.add(PageResumePoint.class.getName());
                    events.add(PagePausePoint.class.getName());
                    events.add(PageDestroyPoint.class.getName());
                    Mriver.registerPoint(PageLifeCycleExtension.class.getName(), events);
                    Mriver.setConfig("mr_tiny_video_type", "3");
                    // 自定义标题栏，并开启 AppCompat 兼容配置
                    Mriver.setProxy(TitleViewFactoryProxy.class, new TitleViewFactoryProxy() {
                        @Override
                        public ITitleView createTitle(Context context, App app) {
                            // Every title bar is created as a CustomTitleView, whatever the app;
                            // the App argument is not read.
                            return new CustomTitleView(context);
                        }
                    });
                    Mriver.setConfig("ariver_appcompact_compatible", "true");

                    // 自定义容器key定制化配置
                    Mriver.setConfig("ta_pushwindow_embedpage", "YES");
                }
            }

            @Override
            public void onError(Exception exception) {

            }
        });

        // The Mriver parameters become one component entry inside the overall init object that is
        // returned.
        MPInitParam initParamLite = MPInitParam.obtain();
        initParamLite.addComponentInitParam(mriverInitParam);

        return initParamLite;
    }

}
