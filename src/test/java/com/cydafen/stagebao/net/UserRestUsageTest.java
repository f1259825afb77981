/*
 * Drives UserRestUsage the way a screen does and checks the MSG replies that reach refreshUI. Each
 * Screen has its @Request field filled by NetWorkInject and registers itself with TaskManager.
 * Calls then go to the shared TestServer, and replies are appended in arrival order, so next(n)
 * waits for the n-th reply. Util.Token is a global that setUp clears; a test sets it to authorise
 * calls, as after login. The register helper asks for a code and then registers with the code the
 * server last issued for that phone.
 */
package com.cydafen.stagebao.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.bean.ArtistsDetailedBean;
import com.cydafen.stagebao.bean.ResultBean;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.network.NetWorkInject;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.task.IUIController;
import com.cydafen.stagebao.network.task.TaskManager;
import com.cydafen.stagebao.server.StageServer;
import com.cydafen.stagebao.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The network core, driven the way a screen drives it: @Request injection, post, refreshUI. */
@RunWith(RobolectricTestRunner.class)
public class UserRestUsageTest {

    /** A controller as BaseActivity sets one up: injected, then registered. */
    static class Screen implements IUIController {
        /**
         * Stays null until NetWorkInject.init in the constructor fills it; the first test asserts
         * that it was filled.
         */
        @Request
        UserRestUsage userRestUsage = null;
        /**
         * refreshUI appends to taskIds and replies together, so index i of both lists describes
         * the same reply.
         */
        final List<Integer> taskIds = new ArrayList<>();
        final List<MSG> replies = new ArrayList<>();

        /**
         * Injection comes first so userRestUsage is set before any test calls it; registration is
         * what lets replies reach this screen's refreshUI.
         */
        Screen() {
            NetWorkInject.init(this);
            TaskManager.getInstance().registerUIController(this);
        }

        @Override
        public void initUI() {
        }

        @Override
        public void refreshUI(int taskId, MSG msg) {
            taskIds.add(taskId);
            replies.add(msg);
        }

        @Override
        public String getIdentification() {
            // Screen does not override toString, so Object.toString with its identity hash makes
            // two Screens differ; the routing test depends on that because both screens use the
            // same task id.
            return getClass().toString() + this.toString();
        }

        /**
         * count is 1-based and counts replies, not task ids: next(2) waits until two replies have
         * arrived and returns replies.get(1), whatever task id it carries.
         */
        MSG next(int count) {
            TestServer.await(() -> replies.size() >= count);
            return replies.get(count - 1);
        }
    }

    private StageServer server;

    @Before
    public void setUp() {
        // Util.Token is static, so it is cleared here; otherwise a token set by an earlier test
        // could authorise calls in the next one.
        server = TestServer.get();
        Util.Token = "";
    }

    /**
     * Uses task ids 1 and 2 and reads replies 1 and 2, so it must run on a screen that has no
     * earlier replies.
     */
    private String register(Screen screen, String phone, String password) {
        screen.userRestUsage.getCode(1, phone, 1);
        assertTrue(screen.next(1).getData());
        // lastCode reads the code the server issued for this phone in the getCode call above,
        // standing in for the text a user would receive.
        screen.userRestUsage.Register(2, phone, server.lastCode(phone), password, 0);
        MSG registered = screen.next(2);
        // Passes the server's message as the assertion text, so a failed registration shows why
        // the server refused it.
        assertTrue(registered.getMessage(), registered.getData());
        return ((ResultBean) registered.getObj()).getToken();
    }

    @Test
    public void registerThenLoginAuthorisesMyInfo() {
        Screen screen = new Screen();
        assertNotNull(screen.userRestUsage);

        // register takes task ids 1 and 2, so login and myInfo continue with 3 and 4 and the last
        // assert can check the whole order.
        register(screen, "13800000001", "secret");
        screen.userRestUsage.login(3, "13800000001", "secret");
        MSG login = screen.next(3);
        assertTrue(login.getData());
        User user = (User) login.getObj();
        assertNotNull(user.getToken());

        // myInfo is authorised through the global token, so it must be set from the login reply
        // before the call.
        Util.Token = user.getToken();
        screen.userRestUsage.myInfo(4, user.getUserId());
        MSG info = screen.next(4);
        assertTrue(info.getData());
        assertEquals("13800000001", ((ArtistsDetailedBean) info.getObj()).getUser().getTelephone());
        // Exactly one reply per call, delivered in call order: getCode 1, Register 2, login 3,
        // myInfo 4.
        assertEquals(List.of(1, 2, 3, 4), screen.taskIds);
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        Screen screen = new Screen();
        register(screen, "13800000002", "secret");
        screen.userRestUsage.login(3, "13800000002", "wrong");
        MSG login = screen.next(3);
        assertFalse(login.getData());
        assertEquals("手机号或密码错误", login.getMessage());
        // The refusal has to come from the server itself, not from a cached earlier reply.
        assertFalse(login.isFromCache());
    }

    @Test
    public void profileUpdateByFieldsSendsTheName() {
        User user = TestServer.signIn(0, "小张");
        Screen screen = new Screen();
        // The update passes no token or user id; it runs after TestServer.signIn, and the result
        // is checked on the server's stored record for that telephone.
        screen.userRestUsage.updateUserInfo(1, "张三", "小张", 1, "杭州市");
        assertTrue(screen.next(1).getData());
        // Reads the server's stored record rather than the reply, so the test fails unless the
        // name really reached the server.
        assertEquals("张三", server.storedUser(user.getTelephone()).get("name").getAsString());
        assertEquals("杭州市", server.storedUser(user.getTelephone()).get("address").getAsString());
    }

    @Test
    public void unknownTokenAnswersAccountError() {
        Screen screen = new Screen();
        Util.Token = "no-such-token";
        screen.userRestUsage.myInfo(1, "1");
        MSG info = screen.next(1);
        assertFalse(info.getData());
        assertEquals("账号异常", info.getMessage());
        // A rejected call carries no object, only the flag and the server's message.
        assertNull(info.getObj());
    }

    @Test
    public void aReplyGoesOnlyToTheControllerThatSentIt() {
        Screen first = new Screen();
        Screen second = new Screen();
        // Both screens use task id 101, so only getIdentification can keep the two replies apart.
        first.userRestUsage.getCode(101, "13800000003", 1);
        second.userRestUsage.login(101, "13800000099", "x");
        first.next(1);
        second.next(1);
        // One more await before counting, so each list must still hold exactly one reply after any
        // pending delivery.
        TestServer.await(() -> true);
        assertEquals(1, first.replies.size());
        assertEquals(1, second.replies.size());
        // The first screen got the code reply (a ResultBean), and the second got the failed login
        // for a phone that was never registered.
        assertTrue(first.replies.get(0).getObj() instanceof ResultBean);
        assertFalse(second.replies.get(0).getData());
    }

    @Test
    public void anUnreachableServerIsAFailureReply() {
        Screen screen = new Screen();
        // Port 1 on the loopback address, so the connection is expected to fail instead of
        // reaching the test server.
        com.cydafen.stagebao.net.base.AppBaseRestUsageV2.setBaseUrl("http://127.0.0.1:1");
        screen.userRestUsage.login(7, "13800000001", "secret");
        MSG msg = screen.next(1);
        assertFalse(msg.getData());
        assertEquals("网络异常", msg.getMessage());
        // The failure reply still carries the caller's task id 7, even though it is only the first
        // reply (next(1)).
        assertEquals(Integer.valueOf(7), screen.taskIds.get(0));
    }
}
