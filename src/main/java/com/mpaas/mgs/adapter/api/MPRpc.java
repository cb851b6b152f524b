/*
 * Gives app code one static entry point to the mobile gateway RPC stack and to its transport
 * switches. Proxy, interceptor and invoke-context calls go to a MpaasRpcServiceImpl once setup has
 * built one; until then they go to the framework's RpcService, which is looked up lazily and
 * cached. Each config setter reads the stored value and writes only the items that differ,
 * collecting them in a map. If the map is non-empty, it persists the map once under
 * "android_network_core" and sends one switch-update notification. The three RPC entry points and
 * most of these setters first call mobileGwPv, which logs a usage event at most once per 24 hours.
 */
package com.mpaas.mgs.adapter.api;

import static com.alipay.mobile.common.transport.config.MpaasConfigureItem.MPAAS_H2_AMNET_DOWNGRADE;
import static com.alipay.mobile.common.transport.config.MpaasConfigureItem.MPAAS_REPORT_RPC_PERF;
import static com.alipay.mobile.common.transport.config.MpaasConfigureItem.MPAAS_USE_H2_AMNET;
import static com.alipay.mobile.common.transport.config.TransportConfigureItem.APP_SEC;
import static com.alipay.mobile.common.transport.config.TransportConfigureItem.ENABLE_BIND_CELLULAR;
import static com.alipay.mobile.common.transport.config.TransportConfigureItem.MAINLINK_ALLOW_IPV6;
import static com.alipay.mobile.common.transport.config.TransportConfigureItem.RPC_SIGN_TYPE;
import static com.alipay.mobile.common.transport.config.TransportConfigureItem.USE_IPV6;

import android.app.Application;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.BizType;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.APRpcGlobalConfig;
import com.alipay.mobile.common.rpc.RpcInterceptor;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.common.transport.config.MpaasConfigureManager;
import com.alipay.mobile.common.transport.config.TransportConfigureItem;
import com.alipay.mobile.common.transport.config.TransportConfigureManager;
import com.alipay.mobile.common.transport.httpdns.MDCUtil;
import com.alipay.mobile.common.transport.ssl.CustSSLVerifierUtil;
import com.alipay.mobile.common.transport.utils.LogCatUtil;
import com.alipay.mobile.common.transport.utils.NwSharedSwitchUtil;
import com.alipay.mobile.common.transport.utils.TransportEnvUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.MpaasRpcService;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.impl.MpaasRpcServiceImpl;
import com.alipay.mobile.monitor.api.ClientMonitor;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.ssl.X509HostnameVerifier;

/**
 * All members are static, and the shared state lives in the four fields below and in the two
 * configure managers.
 */
public class MPRpc {
    private static final String TAG = "MPRpc";

    /**
     * Framework RpcService, cached by getRpcService after the first lookup that returns non-null;
     * only the else branches read it, while useMpaasRpcService is false.
     */
    private static volatile RpcService rpcService;

    /**
     * Built from an Application by setup or from the launcher context by getMpaasRpcService; once
     * useMpaasRpcService is true, the RPC entry points dereference it with no null check.
     */
    private static volatile MpaasRpcService mpaasRpcService;

    /**
     * Routing flag; each place that sets it to true assigns mpaasRpcService first. Because both
     * fields are volatile, a thread that reads true also sees the non-null service. No shown code
     * resets it to false.
     */
    private static volatile boolean useMpaasRpcService;

    /**
     * Wall-clock milliseconds of the last usage log; the start value of 0 makes the first
     * mobileGwPv call log, because current epoch time is far more than one day past 0.
     */
    private static long sLastTs;

    /**
     * 获取MGS代理对象
     *
     * @param serviceClass
     * @param <T>
     * @return
     */
    public static <T> T getRpcProxy(final Class<T> serviceClass) {
        mobileGwPv();
        // The backend is chosen on every call, so a proxy taken before setup comes from the
        // framework service and one taken after comes from the MpaasRpcServiceImpl.
        return useMpaasRpcService ?
                mpaasRpcService.getRpcProxy(serviceClass) :
                getRpcService().getRpcProxy(serviceClass);
    }

    /**
     * 获取MpaasRpcService，未初始化时使用框架上下文创建
     *
     * @return
     */
    private static MpaasRpcService getMpaasRpcService() {
        LogCatUtil.debug(TAG, "rpc getMpaasRpcService");
        if (mpaasRpcService != null) {
            return mpaasRpcService;
        }
        // Double-checked locking on the class lock, the same lock that synchronized setup and
        // getRpcService use, so two threads cannot each build a service; the re-check returns the
        // instance the first thread stored.
        synchronized (MPRpc.class) {
            if (mpaasRpcService != null) {
                return mpaasRpcService;
            }
            // This path reaches the context through the launcher agent's chain, whereas setup
            // takes the Application directly.
            mpaasRpcService =
                    new MpaasRpcServiceImpl(
                            LauncherApplicationAgent.getInstance()
                                    .getMicroApplicationContext()
                                    .getApplicationContext());
            // Set after the field so that any reader that sees the flag as true finds the service
            // already in place.
            useMpaasRpcService = true;
            return mpaasRpcService;
        }
    }

    /**
     * 添加MGS拦截器
     *
     * @param annotation
     * @param interceptor
     */
    public static void addRpcInterceptor(
            Class<? extends Annotation> annotation, RpcInterceptor interceptor) {
        mobileGwPv();
        // The interceptor goes only to the backend active now; registering before setup adds it to
        // the framework service, not to the MpaasRpcServiceImpl that later calls are routed to.
        if (useMpaasRpcService) {
            mpaasRpcService.addRpcInterceptor(annotation, interceptor);
        } else {
            getRpcService().addRpcInterceptor(annotation, interceptor);
        }
    }

    /**
     * 获取MGS当前上下文
     *
     * @param object
     */
    public static RpcInvokeContext getRpcInvokeContext(Object object) {
        mobileGwPv();
        // Uses the same flag as getRpcProxy, so the context comes from whichever backend is active
        // at this call, not necessarily the one that created the proxy.
        return useMpaasRpcService ?
                mpaasRpcService.getRpcInvokeContext(object) :
                getRpcService().getRpcInvokeContext(object);
    }

    /**
     * 获取兼容的RpcService
     *
     * @return
     */
    private static RpcService getRpcService() {
        // The public entry points have already called mobileGwPv, so this second call finds the
        // timestamp just set, or still inside the window, and does nothing.
        mobileGwPv();
        if (rpcService != null) {
            return rpcService;
        }
        synchronized (MPRpc.class) {
            if (rpcService != null) {
                return rpcService;
            }
            // If the lookup throws, the error is passed on with its cause and rpcService stays
            // null. Null is not cached, so the next call looks it up again.
            try {
                // If findServiceByInterface returns null, null is stored and returned to the
                // caller, and the next call tries the lookup again.
                rpcService =
                        (RpcService)
                                LauncherApplicationAgent.getInstance()
                                        .getMicroApplicationContext()
                                        .findServiceByInterface(RpcService.class.getName());
            } catch (Throwable e) {
                throw new IllegalStateException("RpcService lookup failed", e);
            }
        }
        return rpcService;
    }

    /**
     * 设置MGS的签名方式
     *
     * @param globalSignType
     */
    public static void setGlobalSignType(int globalSignType) {
        mobileGwPv();
        // Comparing with the stored int first means a repeated call with the same type causes no
        // persist and no notification; with stored 0 and argument 1 the map gets one entry holding
        // "1".
        int old = TransportConfigureManager.getInstance().getIntValue(RPC_SIGN_TYPE);
        Map<String, String> updateConfig = new HashMap<>();
        if (old != globalSignType) {
            String newVal = Integer.toString(globalSignType);
            TransportConfigureManager.getInstance().setValue(RPC_SIGN_TYPE, newVal);
            updateConfig.put(RPC_SIGN_TYPE.getConfigName(), newVal);
        }
        // The map holds at most one entry here; the size check is the gate that every setter in
        // this class uses before persisting.
        if (updateConfig.size() > 0) {
            LogCatUtil.debug(TAG, "globalSignType persistence and notify：" + updateConfig.size());
            // setValue already changed the live value; updateConfig then persists the collected
            // map, and the notify call signals a switch update, both only when something changed.
            TransportConfigureManager.getInstance()
                    .updateConfig(TransportEnvUtil.getContext(), updateConfig, "android_network_core");
            // 唯一通知
            NwSharedSwitchUtil.notifySwitchUpdate();
        }
    }

    /**
     * 设置App的密钥
     *
     * @param globalAppSecret
     */
    public static void setGlobalAppSecret(String globalAppSecret) {
        // TextUtils.equals treats two nulls as equal, so passing null when nothing is stored
        // writes nothing, while passing null over a stored secret writes null. Unlike
        // setGlobalSignType, this setter does not call mobileGwPv.
        String old = TransportConfigureManager.getInstance().getStringValue(APP_SEC);
        Map<String, String> updateConfig = new HashMap<>();
        if (!TextUtils.equals(old, globalAppSecret)) {
            TransportConfigureManager.getInstance().setValue(APP_SEC, globalAppSecret);
            updateConfig.put(APP_SEC.getConfigName(), globalAppSecret);
        }
        if (updateConfig.size() > 0) {
            LogCatUtil.debug("MPRpc", "globalSignType persistence and notify：" + updateConfig.size());
            TransportConfigureManager.getInstance()
                    .updateConfig(TransportEnvUtil.getContext(), updateConfig, "android_network_core");
            // 唯一通知
            NwSharedSwitchUtil.notifySwitchUpdate();
        }
    }

    /**
     * 获取MGS的签名方式
     *
     * @return
     */
    public static int getGlobalSignType() {
        return TransportConfigureManager.getInstance().getIntValue(RPC_SIGN_TYPE);
    }

    /**
     * 发送pv统计
     */
    private static void mobileGwPv() {
        long currentTs = System.currentTimeMillis();
        //每天一次
        if (currentTs - sLastTs > 86400000L) {
            try {
                LoggerFactory.getMpaasLogger().behavior("mgs_client_pv", BizType.RPC);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Set in finally so that a failed log still starts a new 24-hour window instead of
                // retrying on every call.
                sLastTs = System.currentTimeMillis();
            }
        }
    }

    /**
     * 初始化MGS
     *
     * @param application
     */
    public static synchronized void setup(Application application) {
        // Logger and client monitor are set up on every call, but the service is created only
        // while the flag is false; if getMpaasRpcService already built one from the launcher
        // context, that instance is kept.
        LogCatUtil.debug(TAG, "set up rpc");
        LoggerFactory.initQuinoxless(application);
        ClientMonitor.createInstance(application);
        if (!useMpaasRpcService) {
            mpaasRpcService = new MpaasRpcServiceImpl(application);
            useMpaasRpcService = true;
        }
    }

    /**
     * 当前是否降级
     */
    public static boolean isH2Ipv6Downgrade() {
        // Read from MpaasConfigureManager with default "F", so an unset item means not downgraded;
        // "T" and "t" both count as downgraded.
        return "T".equalsIgnoreCase(MpaasConfigureManager.getInstance().getStringValue(MPAAS_H2_AMNET_DOWNGRADE, "F"));
    }

    /**
     * 设置客户端使用ipv6和h2
     */
    public static void openH2Ipv6(boolean isOpenH2Ipv6) {
        mobileGwPv();
        // While downgraded, the request is dropped: nothing is written, persisted or notified, and
        // the request is not kept for later.
        if (isH2Ipv6Downgrade()) {
            return;
        }
        String oldUseH2 = TransportConfigureManager.getInstance().getStringValue(MPAAS_USE_H2_AMNET);
        String oldUseIPV6 = TransportConfigureManager.getInstance().getStringValue(USE_IPV6);
        String oldIPV6_2 = TransportConfigureManager.getInstance().getStringValue(MAINLINK_ALLOW_IPV6);
        Map<String, String> updateConfig = new HashMap<>();
        // Opening sets H2 to "T" and both IPv6 items to "64"; closing sets "F" and "0". Each item
        // is compared on its own: stored "T", "0", "0" with true adds two entries, but there is
        // still one persist and one notification.
        if (isOpenH2Ipv6) {
            if (!"T".equals(oldUseH2)) {
                MpaasConfigureManager.getInstance().setValue(MPAAS_USE_H2_AMNET, "T");
                updateConfig.put(MPAAS_USE_H2_AMNET.getConfigName(), "T");
                LogCatUtil.debug(TAG, "openH2Ipv6 open H2");
            }

            if (!"64".equals(oldUseIPV6)) {
                TransportConfigureManager.getInstance().setValue(USE_IPV6, "64");
                updateConfig.put(USE_IPV6.getConfigName(), "64");
                LogCatUtil.debug(TAG, "openH2Ipv6 open IPV6");
            }

            if (!"64".equals(oldIPV6_2)) {
                TransportConfigureManager.getInstance().setValue(MAINLINK_ALLOW_IPV6, "64");
                updateConfig.put(MAINLINK_ALLOW_IPV6.getConfigName(), "64");
                LogCatUtil.debug(TAG, "openH2Ipv6 open IPV6_2");
            }
        } else {
            if (!"F".equals(oldUseH2)) {
                MpaasConfigureManager.getInstance().setValue(MPAAS_USE_H2_AMNET, "F");
                updateConfig.put(MPAAS_USE_H2_AMNET.getConfigName(), "F");
                LogCatUtil.debug(TAG, "openH2Ipv6 close H2");
            }

            if (!"0".equals(oldUseIPV6)) {
                TransportConfigureManager.getInstance().setValue(USE_IPV6, "0");
                updateConfig.put(USE_IPV6.getConfigName(), "0");
                LogCatUtil.debug(TAG, "openH2Ipv6 close IPV6");
            }

            if (!"0".equals(oldIPV6_2)) {
                TransportConfigureManager.getInstance().setValue(MAINLINK_ALLOW_IPV6, "0");
                updateConfig.put(MAINLINK_ALLOW_IPV6.getConfigName(), "0");
                LogCatUtil.debug(TAG, "openH2Ipv6 close IPV6_2");
            }
        }
        if (updateConfig.size() > 0) {
            LogCatUtil.debug(TAG, "openH2Ipv6 persistence and notify：" + updateConfig.size());
            TransportConfigureManager.getInstance()
                    .updateConfig(TransportEnvUtil.getContext(), updateConfig, "android_network_core");
            // 唯一通知
            NwSharedSwitchUtil.notifySwitchUpdate();
        }
    }

    /**
     * 设置客户端使用h2
     *
     * @param isOpenH2
     */
    public static void openH2(boolean isOpenH2) {
        mobileGwPv();
        if (isH2Ipv6Downgrade()) {
            return;
        }
        // Same steps as openH2Ipv6 for the H2 item alone; the two IPv6 items are left as they are,
        // and the downgrade check above still applies.
        String oldUseH2 = TransportConfigureManager.getInstance().getStringValue(MPAAS_USE_H2_AMNET);
        Map<String, String> updateConfig = new HashMap<>();
        if (isOpenH2) {
            if (!"T".equals(oldUseH2)) {
                MpaasConfigureManager.getInstance().setValue(MPAAS_USE_H2_AMNET, "T");
                updateConfig.put(MPAAS_USE_H2_AMNET.getConfigName(), "T");
                LogCatUtil.debug(TAG, "openH2Ipv6 open H2");
            }
        } else {
            if (!"F".equals(oldUseH2)) {
                MpaasConfigureManager.getInstance().setValue(MPAAS_USE_H2_AMNET, "F");
                updateConfig.put(MPAAS_USE_H2_AMNET.getConfigName(), "F");
                LogCatUtil.debug(TAG, "openH2Ipv6 close H2");
            }
        }
        if (updateConfig.size() > 0) {
            LogCatUtil.debug(TAG, "openH2Ipv6 persistence and notify：" + updateConfig.size());
            TransportConfigureManager.getInstance()
                    .updateConfig(TransportEnvUtil.getContext(), updateConfig, "android_network_core");
            // 唯一通知
            NwSharedSwitchUtil.notifySwitchUpdate();
        }
    }

    /**
     * 设置客户端使用ipv6
     *
     * @param isOpenIpv6
     */
    public static void openIpv6(boolean isOpenIpv6) {
        mobileGwPv();
        if (isH2Ipv6Downgrade()) {
            return;
        }
        // Changes both IPv6 items but not H2, and is skipped while downgraded, like openH2Ipv6.
        String oldUseIPV6 = TransportConfigureManager.getInstance().getStringValue(USE_IPV6);
        String oldIPV6_2 = TransportConfigureManager.getInstance().getStringValue(MAINLINK_ALLOW_IPV6);
        Map<String, String> updateConfig = new HashMap<>();
        if (isOpenIpv6) {
            if (!"64".equals(oldUseIPV6)) {
                TransportConfigureManager.getInstance().setValue(USE_IPV6, "64");
                updateConfig.put(USE_IPV6.getConfigName(), "64");
                LogCatUtil.debug(TAG, "openH2Ipv6 open IPV6");
            }

            if (!"64".equals(oldIPV6_2)) {
                TransportConfigureManager.getInstance().setValue(MAINLINK_ALLOW_IPV6, "64");
                updateConfig.put(MAINLINK_ALLOW_IPV6.getConfigName(), "64");
                LogCatUtil.debug(TAG, "openH2Ipv6 open IPV6_2");
            }
        } else {
            if (!"0".equals(oldUseIPV6)) {
                TransportConfigureManager.getInstance().setValue(USE_IPV6, "0");
                updateConfig.put(USE_IPV6.getConfigName(), "0");
                LogCatUtil.debug(TAG, "openH2Ipv6 close IPV6");
            }

            if (!"0".equals(oldIPV6_2)) {
                TransportConfigureManager.getInstance().setValue(MAINLINK_ALLOW_IPV6, "0");
                updateConfig.put(MAINLINK_ALLOW_IPV6.getConfigName(), "0");
                LogCatUtil.debug(TAG, "openH2Ipv6 close IPV6_2");
            }
        }
        if (updateConfig.size() > 0) {
            LogCatUtil.debug(TAG, "openH2Ipv6 persistence and notify：" + updateConfig.size());
            TransportConfigureManager.getInstance()
                    .updateConfig(TransportEnvUtil.getContext(), updateConfig, "android_network_core");
            // 唯一通知
            NwSharedSwitchUtil.notifySwitchUpdate();
        }
    }

    /**
     * 获取当前h2和ipv6的配置
     */
    public static Map<String, String> getH2Ipv6Config() {
        // Builds a new map on each call, with three fixed keys holding the stored strings
        // unchanged, not turned into booleans.
        String useH2 = TransportConfigureManager.getInstance().getStringValue(MPAAS_USE_H2_AMNET);
        String isEnableIPv6 = TransportConfigureManager.getInstance().getStringValue(USE_IPV6);
        String isEnableIPv6MainLink = TransportConfigureManager.getInstance().getStringValue(MAINLINK_ALLOW_IPV6);
        Map<String, String> h2Ipv6Config = new HashMap<>();
        h2Ipv6Config.put("useH2", useH2);
        h2Ipv6Config.put("isEnableIPv6", isEnableIPv6);
        h2Ipv6Config.put("isEnableIPv6MainLink", isEnableIPv6MainLink);
        return h2Ipv6Config;
    }

    /**
     * 设置客户端是否上报RPC性能数据
     *
     * @param openReport
     */
    public static void openH2Ipv6Report(boolean openReport) {
        // Neither mobileGwPv nor the downgrade check runs here, so the report flag can change even
        // while the H2 and IPv6 switches are blocked by the downgrade.
        String oldReport = TransportConfigureManager.getInstance().getStringValue(MPAAS_REPORT_RPC_PERF);
        Map<String, String> updateConfig = new HashMap<>();
        if (openReport) {
            if (!"T".equals(oldReport)) {
                MpaasConfigureManager.getInstance().setValue(MPAAS_REPORT_RPC_PERF, "T");
                updateConfig.put(MPAAS_REPORT_RPC_PERF.getConfigName(), "T");
                LogCatUtil.debug(TAG, "openH2Ipv6Report open");
            }
        } else {
            if (!"F".equals(oldReport)) {
                MpaasConfigureManager.getInstance().setValue(MPAAS_REPORT_RPC_PERF, "F");
                updateConfig.put(MPAAS_REPORT_RPC_PERF.getConfigName(), "F");
                LogCatUtil.debug(TAG, "openH2Ipv6Report close");
            }
        }
        if (updateConfig.size() > 0) {
            LogCatUtil.debug(TAG, "openH2Ipv6Report persistence and notify");
            TransportConfigureManager.getInstance()
                    .updateConfig(TransportEnvUtil.getContext(), updateConfig, "android_network_core");
            // 唯一通知
            NwSharedSwitchUtil.notifySwitchUpdate();
        }
    }

    /**
     * 设置客户端使用IPV6还是双栈
     *
     * @param isEnable 设置
     */
    public static void openIPV6(boolean isEnable) {
        mobileGwPv();
        // Unlike openIpv6, this changes only the USE_IPV6 item, leaves the main-link item alone
        // and ignores the downgrade flag.
        String oldStatus = TransportConfigureManager.getInstance().getStringValue(TransportConfigureItem.USE_IPV6);
        Map<String, String> updateConfig = new HashMap<>();
        if (isEnable) {
            if (!"64".equals(oldStatus)) {
                TransportConfigureManager.getInstance().setValue(TransportConfigureItem.USE_IPV6, "64");
                updateConfig.put(TransportConfigureItem.USE_IPV6.getConfigName(), "64");
            }
        } else {
            if (!"0".equals(oldStatus)) {
                TransportConfigureManager.getInstance().setValue(TransportConfigureItem.USE_IPV6, "0");
                updateConfig.put(TransportConfigureItem.USE_IPV6.getConfigName(), "0");
            }
        }
        if (updateConfig.size() > 0) {
            LogCatUtil.debug(TAG, "openIpv6 persistence and notify：" + updateConfig.size());
            TransportConfigureManager.getInstance()
                    .updateConfig(TransportEnvUtil.getContext(), updateConfig, "android_network_core");
            // 唯一通知
            NwSharedSwitchUtil.notifySwitchUpdate();
        }
    }

    /**
     * 设置客户端openMDC
     *
     * @param isEnable 设置
     */
    public static void openMDC(boolean isEnable) {
        mobileGwPv();
        // Stores "T" or "F"; isMDCOpen reports true only for an exact, case-sensitive "T".
        String oldStatus = TransportConfigureManager.getInstance().getStringValue(TransportConfigureItem.USE_MDC);
        Map<String, String> updateConfig = new HashMap<>();
        if (isEnable) {
            if (!"T".equals(oldStatus)) {
                TransportConfigureManager.getInstance().setValue(TransportConfigureItem.USE_MDC, "T");
                updateConfig.put(TransportConfigureItem.USE_MDC.getConfigName(), "T");
            }
        } else {
            if (!"F".equals(oldStatus)) {
                TransportConfigureManager.getInstance().setValue(TransportConfigureItem.USE_MDC, "F");
                updateConfig.put(TransportConfigureItem.USE_MDC.getConfigName(), "F");
            }
        }
        if (updateConfig.size() > 0) {
            LogCatUtil.debug(TAG, "openmdc persistence and notify：" + updateConfig.size());
            TransportConfigureManager.getInstance()
                    .updateConfig(TransportEnvUtil.getContext(), updateConfig, "android_network_core");
            // 唯一通知
            NwSharedSwitchUtil.notifySwitchUpdate();
        }
    }

    /**
     * 设置是否使用MDC端口连接检测
     *
     * @param isEnableMDCDetect 设置
     */
    public static void useMDCPort(boolean isEnableMDCDetect) {
        mobileGwPv();
        // Compares against the boolean view from isMDCPortOpen, so any stored value above 0 counts
        // as on: with stored 2, argument true writes nothing and argument false writes "0".
        boolean oldStatus = isMDCPortOpen();
        Map<String, String> updateConfig = new HashMap<>();
        if (isEnableMDCDetect != oldStatus) {
            String newVal = isEnableMDCDetect ? "1" : "0";
            TransportConfigureManager.getInstance().setValue(TransportConfigureItem.MDC_PORT, newVal);
            updateConfig.put(TransportConfigureItem.MDC_PORT.getConfigName(), newVal);
        }
        if (updateConfig.size() > 0) {
            LogCatUtil.debug(TAG, "useMdcPort persistence and notify：" + updateConfig.size());
            TransportConfigureManager.getInstance()
                    .updateConfig(TransportEnvUtil.getContext(), updateConfig, "android_network_core");
            //  通知
            NwSharedSwitchUtil.notifySwitchUpdate();
        }
    }

    /**
     * 设置短链的连接检测类型
     *
     * @param checkIPStack 设置
     */
    public static void useIPStackCheck(boolean checkIPStack) {
        mobileGwPv();
        // Compares against isIPStackCheckOpen, which treats every value except "0" as on; so with
        // any other stored value, passing true writes nothing and passing false writes "0".
        boolean oldCheck = isIPStackCheckOpen();
        Map<String, String> updateConfig = new HashMap<>();
        if (checkIPStack != oldCheck) {
            String newVal = checkIPStack ? "1" : "0";
            TransportConfigureManager.getInstance().setValue(TransportConfigureItem.CHECK_IPSTACK, newVal);
            updateConfig.put(TransportConfigureItem.CHECK_IPSTACK.getConfigName(), newVal);
        }
        if (updateConfig.size() > 0) {
            LogCatUtil.debug(TAG, "useIPStackCheck persistence and notify：" + updateConfig.size());
            TransportConfigureManager.getInstance()
                    .updateConfig(TransportEnvUtil.getContext(), updateConfig, "android_network_core");
            // 唯一通知
            NwSharedSwitchUtil.notifySwitchUpdate();
        }
    }

    /**
     * 获取当前短链连接验证类型是否双栈验证
     *
     * @return
     */
    public static boolean isIPStackCheckOpen() {
        String value = TransportConfigureManager.getInstance().getStringValue(TransportConfigureItem.CHECK_IPSTACK);
        return !TextUtils.equals(value, "0"); // 不等于0都是双栈验证，默认双栈验证
    }

    /**
     * 获取客户端使用ipv6还是双栈
     *
     * @return
     */
    public static boolean isIPV6Open() {
        String value = TransportConfigureManager.getInstance().getStringValue(TransportConfigureItem.USE_IPV6);
        // Only an exact "64" gives true; "0" or any other stored value gives false.
        return TextUtils.equals(value, "64");
    }

    /**
     * 获取客户端是否使用MDC链接检测
     *
     * @return
     */
    public static boolean isMDCOpen() {
        String value = TransportConfigureManager.getInstance().getStringValue(TransportConfigureItem.USE_MDC);
        return TextUtils.equals(value, "T");
    }

    /**
     * 获取是否使用MDC端口连接检测
     *
     * @return
     */
    public static boolean isMDCPortOpen() {
        int value = TransportConfigureManager.getInstance().getIntValue(TransportConfigureItem.MDC_PORT);
        // A value above 0 means on, so 0 or a negative value reads as off.
        return value > 0;
    }

    /**
     * 初始化MGS并设置是否启用DTN
     */
    public static void setup(Application mApplication, boolean enableDtn) {
        setup(mApplication);
        // The DTN flag is written on every call, even when setup had already created the service,
        // so a later call with a different value replaces it without rebuilding the service.
        APRpcGlobalConfig.setEnableDtn(enableDtn);
    }

    /**
     * 设置是否开启MDC检测
     */
    public static void enableMDCDetect(boolean isOpen) {
        // Goes straight to MDCUtil: no stored item, no persist and no notification, unlike openMDC
        // and useMDCPort.
        MDCUtil.enableDetect(isOpen);
    }

    /**
     * 设置连接超时时间
     *
     * @param connTimeOut 超时时间
     */
    public static void setConnectionTimeout(int connTimeOut) {
        mobileGwPv();
        // getCurrentConnectTimeout parses the stored string, so a non-numeric stored value makes
        // this setter throw before anything is written. With stored "15000", argument 20000 writes
        // "20000", while argument 15000 does nothing.
        int oldTimeOut = getCurrentConnectTimeout();
        Map<String, String> updateConfig = new HashMap<>();
        if (connTimeOut != oldTimeOut) {
            String val = String.valueOf(connTimeOut);
            TransportConfigureManager.getInstance().setValue(TransportConfigureItem.CONN_TIME_OUT, val);
            updateConfig.put(TransportConfigureItem.CONN_TIME_OUT.getConfigName(), val);
        }
        if (updateConfig.size() > 0) {
            LogCatUtil.debug(TAG, "setConnectionTimeout persistence and notify：" + updateConfig.size());
            TransportConfigureManager.getInstance()
                    .updateConfig(TransportEnvUtil.getContext(), updateConfig, "android_network_core");
            // 唯一通知
            NwSharedSwitchUtil.notifySwitchUpdate();
        }
    }

    /**
     * 获取连接超时时间
     */
    public static int getCurrentConnectTimeout() {
        String value = TransportConfigureManager.getInstance().getStringValue(TransportConfigureItem.CONN_TIME_OUT);
        // Integer.parseInt throws NumberFormatException when the stored value is null, empty or
        // not a whole number; the result is returned with no range check.
        int timeout = Integer.parseInt(value);
        return timeout;
    }

    /**
     * 设置 HostnameVerifier ，即HTTPS 证书校验函数
     *
     * @param verifier
     */
    public static void setCustVerifier(X509HostnameVerifier verifier) {
        // Holds only the verifier object; the separate stored on/off item is changed by
        // enableCustVerifire and is not touched here.
        CustSSLVerifierUtil.setCustVerifier(verifier);
    }

    /**
     * 设置 是否使用自定义 HostnameVerifier ，即HTTPS 证书校验函数
     *
     * @param isEnable
     */
    public static void enableCustVerifire(boolean isEnable) {
        mobileGwPv();
        // Compares the request with isEnableCustVerifier, where only an exact "T" counts as on,
        // and writes "T" or "F" only when the state changes.
        boolean oldIsEnable = isEnableCustVerifier();
        Map<String, String> updateConfig = new HashMap<>();
        if (isEnable != oldIsEnable) {
            String newVal = isEnable ? "T" : "F";
            TransportConfigureManager.getInstance().setValue(TransportConfigureItem.USE_CUST_VERIFIER, newVal);
            updateConfig.put(TransportConfigureItem.USE_CUST_VERIFIER.getConfigName(), newVal);
        }
        if (updateConfig.size() > 0) {
            LogCatUtil.debug(TAG, "use custom defined verifier persistence and notify：" + updateConfig.size());
            TransportConfigureManager.getInstance()
                    .updateConfig(TransportEnvUtil.getContext(), updateConfig, "android_network_core");
            // 唯一通知
            NwSharedSwitchUtil.notifySwitchUpdate();
        }
    }

    /**
     * 获取是否使用自定义 HostnameVerifier
     */
    private static boolean isEnableCustVerifier() {
        String value =
                TransportConfigureManager.getInstance().getStringValue(TransportConfigureItem.USE_CUST_VERIFIER);
        return TextUtils.equals(value, "T");
    }

    /**
     * 设置是否绑定蜂窝网络通道
     *
     * @param isEnable true 开启绑定，false：默认网络策略
     */
    public static void enableBindCellular(boolean isEnable) {
        mobileGwPv();
        // Uses "64" for on and "0" for off, the same strings as the IPv6 items; a stored value
        // that is neither is overwritten by both true and false.
        String old = TransportConfigureManager.getInstance().getStringValue(ENABLE_BIND_CELLULAR);
        Map<String, String> updateConfig = new HashMap<>();
        if (isEnable) {
            if (!"64".equals(old)) {
                TransportConfigureManager.getInstance().setValue(ENABLE_BIND_CELLULAR, "64");
                updateConfig.put(ENABLE_BIND_CELLULAR.getConfigName(), "64");
            }
        } else {
            if (!"0".equals(old)) {
                TransportConfigureManager.getInstance().setValue(ENABLE_BIND_CELLULAR, "0");
                updateConfig.put(ENABLE_BIND_CELLULAR.getConfigName(), "0");
            }
        }
        if (updateConfig.size() > 0) {
            LogCatUtil.debug(TAG, "open Cellular bind：" + updateConfig.size());
            TransportConfigureManager.getInstance()
                    .updateConfig(TransportEnvUtil.getContext(), updateConfig, "android_network_core");
            // 唯一通知
            NwSharedSwitchUtil.notifySwitchUpdate();
        }
    }

}
