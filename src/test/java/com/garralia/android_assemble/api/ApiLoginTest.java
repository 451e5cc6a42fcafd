package com.garralia.android_assemble.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garralia.android_assemble.been.LoginData;
import com.garralia.android_assemble.been.UserInfoData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendServer;

/**
 * 数据层：经 Api.getDefault(HostType.NET_MAIN) 登录并取用户信息（后台替身在本进程中运行）。
 */
@RunWith(RobolectricTestRunner.class)
public class ApiLoginTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.startIfNeeded();
    }

    private static LoginData login(String account, String pwd) {
        return Api.getDefault(HostType.NET_MAIN).getLoginAccount(Api.getCacheControl(), account, pwd).toBlocking().single();
    }

    private static UserInfoData userInfo(String token) {
        return Api.getDefault(HostType.NET_MAIN).getUserInfo(Api.getCacheControl(), token).toBlocking().single();
    }

    /** 登录页保存的字段：token、userType、pwd、voice、userConsType、userDstrict */
    @Test
    public void loginThenUserInfoGivesWhatTheLoginScreenStores() {
        LoginData login = login("install3", "123456");
        assertTrue(login.getMsg(), login.isReq());

        UserInfoData info = userInfo(login.getRows());
        assertTrue(info.isSuccess());
        assertEquals(login.getRows(), info.getData().getToken());
        assertEquals(3, info.getData().getCompany_type());
        assertEquals(1, info.getData().getCons_type());
        assertEquals("123456", info.getData().getPassword());
        assertEquals(1, info.getData().getVoice());
        assertEquals("重庆市", info.getData().getDistrict());
    }

    /** 密码错误不发 token；再次登录后旧 token 失效，用户信息给出失败和提示 */
    @Test
    public void wrongPasswordAndReplacedTokenAreRefused() {
        LoginData wrong = login("install3", "654321");
        assertFalse(wrong.isReq());
        assertEquals("账号或密码错误", wrong.getMsg());

        String old = login("user6", "123456").getRows();
        assertTrue(userInfo(login("user6", "123456").getRows()).isSuccess());
        UserInfoData stale = userInfo(old);
        assertFalse(stale.isSuccess());
        assertEquals("登录已失效，请重新登录", stale.getMsg());
    }
}
