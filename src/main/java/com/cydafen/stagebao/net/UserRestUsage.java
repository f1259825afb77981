/*
 * Wraps the user account, third-party login, messaging token and user-info, payment, verification
 * and version endpoints. Every method takes the same path: fill a Map<String, String>, pass it
 * through Util.returnRealParam, and post it to one fixed path. The post carries an anonymous
 * NewCustomResponseHandler whose type argument names the response bean and whose constructor gets
 * the caller's taskId. Password values go through MD5Util.md5 before they enter the map. The
 * methods down to myInfo, plus the int-sex updateUserInfo, set setCallSuperRefreshUI(true), while
 * the rest leave it unset. No field ever changes, so calls can be made in any order.
 */
package com.cydafen.stagebao.net;

import com.cydafen.stagebao.bean.AliBean;
import com.cydafen.stagebao.bean.ArtistsDetailedBean;
import com.cydafen.stagebao.bean.AuthenticationBean;
import com.cydafen.stagebao.bean.ResultBean;
import com.cydafen.stagebao.bean.RongBean;
import com.cydafen.stagebao.bean.RongIdBean;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.bean.VersionBean;
import com.cydafen.stagebao.bean.WechatBean;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.network.net.httpclient.NewCustomResponseHandler;
import com.cydafen.stagebao.network.util.MD5Util;
import com.cydafen.stagebao.util.Util;

import java.util.HashMap;
import java.util.Map;

public class UserRestUsage extends AppBaseRestUsageV2{

    /**
     * Endpoint paths are constants handed to the inherited post, and each method uses exactly one
     * of them.
     */
    private final String LOGIN = "/user/login.do";//登录

    private final String GETCODE = "/code/getRegisterMobileCode.do";//获取验证码

    private final String REGISTER = "/user/register.do";//注册

    private final String UPDATEUSERINFO = "/user/UpdateUserInfo.do";//更新用户信息

    private final String RESETPASSWORD = "/user/resetPassword.do";//重置密码

    private final String MYINFO = "/user/myInfo.do";//个人信息

    private final String UPDATE_PASSWORD = "/user/updatePassword.do";//修改密码

    private final String UPDATE_IPHONE_NUM = "/user/UpdateIphoneNum.do";//修改手机号码

    private final String GET_TOKEN = "/rongCloud/getToken.do";//获取融云Id

    private final String GET_USERINFO = "/rongCloud/getUserInfo.do";//获取融云用户信息

    private final String LOGIN_CHECK_OTHER = "/user/chekThirdParty.do";//检查用户是否被第三方注册(第三方登录)

    private final String LOGIN_BY_OTHER = "/user/thirdPartyRegister.do";//第三方注册

    private final String PAY_ALIPAY = "/pay/aliPay.do";//支付宝支付

    private final String PAY_WXPAY = "/pay/wechatPay.do";//微信支付

    private final String PERSONAL_AUTHENTICATION = "/user/insertConfirm.do";//个人认证

    private final String GET_AUTHENTICATION = "/user/findConfirmById.do";//查看个人认证

    private final String GET_VERSION = "/version/getVersionInfo.do";//获取最新版本

    /**
     * 登陆
     */
    public void login(int taskId, String iPhoneNumber, String pwd) {

        Map<String, String> paramMap = new HashMap();

        paramMap.put("iPhoneNumber", iPhoneNumber);

        // Only the MD5Util.md5 result of pwd enters the map. Register, resetPassword and
        // updatePassword make the same call, so every path sends the password in one form.
        paramMap.put("password", MD5Util.md5(pwd));

        post(LOGIN, Util.returnRealParam(paramMap), new NewCustomResponseHandler<User>(taskId) {
        }.setCallSuperRefreshUI(true));
    }

    /**
     * 获取验证码
     */
    public void getCode(int taskId, String iPhoneNumber, int type) {

        Map<String, String> paramMap = new HashMap();

        // String.valueOf on a String returns it unchanged, except that null becomes the text null
        // instead of a null map value; Register does the same.
        paramMap.put("iPhoneNumber", String.valueOf(iPhoneNumber));

        // type is sent as its decimal text, so 2 becomes "2"; which values the server accepts is
        // not set here.
        paramMap.put("type", String.valueOf(type));

        post(GETCODE, Util.returnRealParam(paramMap), new NewCustomResponseHandler<ResultBean>(taskId) {
        }.setCallSuperRefreshUI(true));
    }

    /**
     * 注册
     */
    public void Register(int taskId, String iPhoneNumber, String code, String pwd, int userType) {

        Map<String, String> paramMap = new HashMap();

        paramMap.put("iPhoneNumber", String.valueOf(iPhoneNumber));//手机号码

        paramMap.put("code", code);

        paramMap.put("password", MD5Util.md5(pwd));//密码，必须小于20位，大于6位，密码中必须包含字母和数字

        paramMap.put("userType", String.valueOf(userType));//用户类型（1普通用户，2艺人）

        post(REGISTER, Util.returnRealParam(paramMap), new NewCustomResponseHandler<ResultBean>(taskId) {
        }.setCallSuperRefreshUI(true));

    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo(int taskId, String name, String nickname, int sex, String address) {

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("name", name);//用户名

        paramMap.put("nickname", nickname);//昵称

        paramMap.put("sex", String.valueOf(sex));//性别，1是男，2是女

        paramMap.put("address", address);//地址

        // The response handler here is typed User. The Map and User overloads below use
        // Map<String, String> instead and leave out setCallSuperRefreshUI.
        post(UPDATEUSERINFO, Util.returnRealParam(paramMap), new NewCustomResponseHandler<User>(taskId) {
        }.setCallSuperRefreshUI(true));
    }

    /**
     * 重置密码
     */
    public void resetPassword(int taskId, String iPhoneNumber, String code, String password) {

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("iPhoneNumber", iPhoneNumber);

        paramMap.put("code", code);

        paramMap.put("password", MD5Util.md5(password));

        post(RESETPASSWORD, Util.returnRealParam(paramMap), new NewCustomResponseHandler<ResultBean>(taskId) {
        }.setCallSuperRefreshUI(true));
    }

    /**
     * 艺人个人中心信息
     */
    public void myInfo(int taskId, String userId) {

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("userId", userId);

        post(MYINFO, Util.returnRealParam(paramMap), new NewCustomResponseHandler<ArtistsDetailedBean>(taskId) {
        }.setCallSuperRefreshUI(true));
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo(int taskId, Map<String, String> paramMap) {

        // The caller's map is sent as given, so it must already use the server keys seen in the
        // other overloads, such as name, nickname, sex and address.
        post(UPDATEUSERINFO, Util.returnRealParam(paramMap), new NewCustomResponseHandler<Map<String, String>>(taskId) {
        });
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo(int taskId, User user) {

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("name", user.getName());//用户名

        paramMap.put("nickname", user.getNickname());//昵称

        paramMap.put("sex", user.getSex());//性别

        paramMap.put("address", user.getAddress());//地址

        // Only this overload adds industryId. The getters' values go in unchanged, and a null user
        // throws NullPointerException at the first getter.
        paramMap.put("industryId", user.getIndustry());//行业id

        post(UPDATEUSERINFO, Util.returnRealParam(paramMap), new NewCustomResponseHandler<Map<String, String>>(taskId) {
        });
    }


    /**
     * 更新密码
     */
    public void updatePassword(int taskId, String oldPassword, String newPassword) {

        Map<String, String> paramMap = new HashMap<>();

        // Both the old and the new password go through MD5Util.md5, the same form that login and
        // Register send.
        paramMap.put("oldPassword", MD5Util.md5(oldPassword));

        paramMap.put("newPassword", MD5Util.md5(newPassword));

        post(UPDATE_PASSWORD, Util.returnRealParam(paramMap), new NewCustomResponseHandler<Map<String, String>>(taskId) {
        });
    }

    /**
     * 修改手机号
     */
    public void updateIphoneNum(int taskId, String iPhoneNumber, String code) {

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("iPhoneNumber", iPhoneNumber);

        // The new number and its verification code go out together in one request.
        paramMap.put("code", code);

        post(UPDATE_IPHONE_NUM, Util.returnRealParam(paramMap), new NewCustomResponseHandler<Map<String, String>>(taskId) {
        });
    }

    /**
     * 获取融云Id, 艺人用户id
     */
    public void getToken(int taskId, String userId) {

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("userId", userId);

        post(GET_TOKEN, Util.returnRealParam(paramMap), new NewCustomResponseHandler<RongIdBean>(taskId) {
        });
    }

    /**
     * 获取用户融云信息, 融云id
     */
    public void getUserInfo(int taskId, String userId) {

        Map<String, String> paramMap = new HashMap<>();

        // The argument is named userId but travels under the key rid.
        paramMap.put("rid", userId);

        post(GET_USERINFO, Util.returnRealParam(paramMap), new NewCustomResponseHandler<RongBean>(taskId) {
        });
    }

    /**
     * 检查用户是否被第三方注册过, 第三方登录时注册
     *
     * @params type: 1(微信), 2(新浪微博), 3(qq登录)
     */
    public void loginCheckOther(int taskId, Map<String, String> paramMap) {

        // The caller builds the whole map, including type (1, 2 or 3 per the doc above), and the
        // handler is typed User, as for login.
        post(LOGIN_CHECK_OTHER, Util.returnRealParam(paramMap), new NewCustomResponseHandler<User>(taskId) {
        });
    }

    /**
     * 第三方登录注册
     * <p>
     * iPhoneNumber (必须)手机号码
     * password (必须)密码
     * userType (必须)用户类型 1-普通用户，2-艺人
     * name (必须)姓名
     * sex (必须)性别 1--男 2--女
     * imgUrl  (必须)头像 ，
     * code (必须)验证码
     * unionId (必须)第三方登录时回传 unionid
     * type (必须)类型 1 -- 微信  2 -- yewu   3 -- qq
     *
     */
    public void loginByOther(int taskId, Map<String, String> paramMap) {

        // Every field listed above must already be in paramMap. This method adds and transforms
        // nothing, so any md5 step for password is left to the caller.
        post(LOGIN_BY_OTHER, Util.returnRealParam(paramMap), new NewCustomResponseHandler<User>(taskId) {
        });
    }

    /**
     * 支付宝支付
     */
    public void payByAli(int taskId, String price) {
        Map<String, String> paramMap = new HashMap<>();

        // price is sent verbatim as payNumber with no parsing or formatting here, so the caller
        // sets its format.
        paramMap.put("payNumber", price);

        post(PAY_ALIPAY, Util.returnRealParam(paramMap), new NewCustomResponseHandler<AliBean>(taskId) {
        });
    }

    /**
     * 微信支付
     */
    public void payByWechat(int taskId, String price) {
        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("payNumber", price);

        // Same request as payByAli, sent to the wechat endpoint, with the response typed
        // WechatBean.
        post(PAY_WXPAY, Util.returnRealParam(paramMap), new NewCustomResponseHandler<WechatBean>(taskId) {
        });
    }

    /**
     * 注册个人认证
     */
    public void personalAuthentication(int taskId, Map<String, String> paramMap) {

        post(PERSONAL_AUTHENTICATION, Util.returnRealParam(paramMap), new NewCustomResponseHandler<WechatBean>(taskId) {
        });
    }

    /**
     * 查询个人认证
     */
    public void getAuthentication(int taskId, Map<String, String> paramMap) {

        // The caller builds the lookup parameters, and the response type is AuthenticationBean.
        post(GET_AUTHENTICATION, Util.returnRealParam(paramMap), new NewCustomResponseHandler<AuthenticationBean>(taskId) {
        });
    }

    /**
     * 获取最新的App版本
     *
     * @param paramMap 键值对
     */
    public void getVersion(int taskId, Map<String, String> paramMap) {

        // Only the path and the VersionBean response type differ from the other map-forwarding
        // methods.
        post(GET_VERSION, Util.returnRealParam(paramMap), new NewCustomResponseHandler<VersionBean>(taskId) {
        });
    }

}
