/*
 * Holds the app's login session for the whole process: the signed-in user, merchant details, a
 * logged-in flag, the account name, the two session keys, the session id and a shared item list.
 * Activities reach it through BaseActivity.getApp, which casts the application context, so every
 * screen reads and writes the same instance. Each setter simply replaces its field with no checks,
 * so any value, null included, is stored as given.
 */
package com.eldevex.android.phone.pellator.merchant.application;

import android.app.Application;
import android.os.Handler;

import com.eldevex.android.phone.pellator.merchant.model.LoginInfo;
import com.eldevex.android.phone.pellator.merchant.model.MerchantInfo;

import java.util.ArrayList;

public class JJHApplication extends Application
{

    /**
     * 记录当前用户的帐号信息
     */
    private LoginInfo userInfo;
    /**
     * 记录店铺信息
     */
    private MerchantInfo settings = new MerchantInfo();
    /**
     * 记录用户的登录状态信息
     */
    private Boolean loggedIn = false;

    /**
     * Strings start empty rather than null, so callers can read them before login without a null
     * check, until a setter stores null.
     */
    private String account = "";
    private String c2sKey = "";
    private String s2cKey = "";
    private String sessionId = "";

    private ArrayList items = new ArrayList();
    /**
     * Returns the held list itself, so changes a caller makes are seen by every other reader.
     */
    public final ArrayList getItems() {
        return items;
    }
    private Handler handler;

    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * 设置用户的帐号信息
     *
     * @param userInfo
     */
    public final void setUserInfo(LoginInfo userInfo)
    {
        this.userInfo = userInfo;
    }

    /**
     * 设置店铺信息
     *
     * @param settings
     */
    public final void setSettings(MerchantInfo settings)
    {
        this.settings = settings;
    }

    /**
     * 设置用户登录成功或失败
     *
     * @param loggedIn
     */
    public final void setLoggedIn(Boolean loggedIn)
    {
        this.loggedIn = loggedIn;
    }

    public final void setAccount(String account)
    {
        this.account = account;
    }

    public final void setItems(ArrayList items) {
        this.items = items;
    }
    public final String getAccount()
    {
        return this.account;
    }

    public final void setC2sKey(String c2sKey)
    {
        this.c2sKey = c2sKey;
    }

    public final String getC2sKey()
    {
        return this.c2sKey;
    }

    public final void setS2cKey(String s2cKey)
    {
        this.s2cKey = s2cKey;
    }

    public final String getS2cKey()
    {
        return this.s2cKey;
    }

    public final void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }

    public final String getSessionId()
    {
        return this.sessionId;
    }

    /**
     * 获得设置的店铺信息
     *
     * @return
     */
    public final MerchantInfo getSettings()
    {
        return settings;
    }

    /**
     * 检查用户是否已经登录
     *
     * @return
     */
    public final Boolean isLoggedIn()
    {
        // The flag is boxed: it starts false, but after setLoggedIn(null) unboxing it in an if
        // test throws a NullPointerException.
        return loggedIn;
    }

    /**
     * 获得用户的帐号信息
     *
     * @return
     */
    public final LoginInfo getUserInfo()
    {
        return userInfo;
    }

}
