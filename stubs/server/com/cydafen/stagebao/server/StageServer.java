// Stands in for the app's REST server (tests only): form POSTs in, {success, message, data} out,
// all state in memory, stored files served by GET under /file/.
package com.cydafen.stagebao.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class StageServer {

    /** One endpoint: the session user (null for open endpoints) and the form fields in, the reply out. */
    interface Handler {
        Reply handle(Account me, Map<String, String> p);
    }

    static class Reply {
        final boolean success;
        final String message;
        final Object data;

        Reply(boolean success, String message, Object data) {
            this.success = success;
            this.message = message;
            this.data = data;
        }
    }

    /** A user as stored; field names are the User bean's, so Gson writes them as the app reads them. */
    static class Account {
        String id;
        String telephone;
        transient String password;
        int userType;
        String nickname = "";
        String name = "";
        String sex = "";
        String address = "";
        String imgurl = "";
        String industry = "";
        String cdesc = "";
        String alent = "0";
        String userHeight = "";
        String userWeight = "";
        String shoeSize = "";
        transient int autoResponse;
        transient String responseMsg = "";
    }

    /** A talent-pool record (PersonnelPoolBean). */
    static class Pool {
        String id;
        transient String userId;
        String userHeight = "";
        String userWeight = "";
        String shoeSize = "";
        String tag1 = "";
        String tag2 = "";
        String tag3 = "";
        String tag4 = "";
        String experience = "";
    }

    /** One priced job of an artist (MyOfferBean). */
    static class Price {
        String id;
        transient String userId;
        String name;
        String parentName;
        String price;
        String unit;
    }

    /** An offer sent through /offer/addOffer.do (OfferBean). */
    static class Offer {
        transient String userId;
        String workType;
        String detailWork;
        String offer;
        String offerMoney;
    }

    /** A photo work (images) or a video work (path); replies show it as ListpBean or ImageBean. */
    static class Work {
        String id;
        String userId;
        boolean video;
        String title = "";
        String title1 = "";
        String tag = "";
        List<String> images = new ArrayList<>();
        String path = "";
        String indexPath = "";
    }

    /** A business's notice under the NoticeList field names; noticeJson adds the publisher and cntjob. */
    static class Notice {
        String id;
        transient String ownerId;
        transient long created;
        String title = "";
        String content = "";
        String workType = "";
        String address = "";
        String starttime = "";
        String endtime = "";
        int people;
        int unitPrice;
        String priceType = "";
        String sex = "2";
        String height = "";
        String istravel = "0";
        String iscostume = "0";
        String tag = "";
        String addTime;
    }

    /** An artist's application to a notice (the artist's order, the business's resume). */
    static class Application {
        String id;
        String workId;
        String artistId;
        String businessId;
        String applyTime;
        String ischat = "0";
        boolean read;
    }

    /** userId follows attentionUserId. */
    static class Follow {
        String id;
        String userId;
        String attentionUserId;
    }

    /** An identity check (AuthenticationBean). */
    static class Confirm {
        transient String userId;
        String name;
        String idNum;
        String frontView;
        String backView;
        String status;
    }

    static class Report {
        String userId;
        String reason;
        String time;
    }

    /** A payment order; nothing ever marks it paid. */
    static class Order {
        String id;
        String userId;
        String channel;
        String amount;
        String subject;
    }

    /** A system message (News). */
    static class News {
        String title;
        String newcontent;
    }

    private static final String FILE_PREFIX = "/file/";

    private final Gson gson = new Gson();
    private final Gson envelopeGson = new GsonBuilder().serializeNulls().create();
    private final Random random = new Random();
    private HttpServer http;

    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> needUser = new HashSet<>();

    private int seq;
    private final Map<String, Account> users = new LinkedHashMap<>();
    private final Map<String, Account> byPhone = new HashMap<>();
    private final Map<String, Account> byToken = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Account> thirdParty = new HashMap<>();
    private final List<Pool> pools = new ArrayList<>();
    private final List<Price> prices = new ArrayList<>();
    private final List<Offer> offers = new ArrayList<>();
    private final List<Work> works = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private final List<Notice> trusted = new ArrayList<>();
    private final List<Application> applications = new ArrayList<>();
    private final List<Follow> follows = new ArrayList<>();
    private final Map<String, Confirm> confirms = new HashMap<>();
    private final List<Report> reports = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<News> allNews = new ArrayList<>();
    private final Map<String, Map<String, String>> lastForms = new HashMap<>();
    private int versionNumber;
    private String downloadLink = "";

    private final List<Map<String, Object>> industries = new ArrayList<>();
    private final Map<String, List<Map<String, String>>> tags = new LinkedHashMap<>();

    private StageServer() {
        routes();
        seed();
    }

    private void routes() {
        open("/code/getRegisterMobileCode.do", this::getCode);
        open("/user/register.do", this::register);
        open("/user/login.do", this::login);
        user("/user/UpdateUserInfo.do", this::updateUserInfo);
        open("/user/resetPassword.do", this::resetPassword);
        user("/user/myInfo.do", this::myInfo);
        user("/user/updatePassword.do", this::updatePassword);
        user("/user/UpdateIphoneNum.do", this::updateIphoneNum);
        user("/rongCloud/getToken.do", this::rongToken);
        user("/rongCloud/getUserInfo.do", this::rongUserInfo);
        open("/user/chekThirdParty.do", this::checkThirdParty);
        open("/user/thirdPartyRegister.do", this::thirdPartyRegister);
        user("/pay/aliPay.do", this::aliPay);
        user("/pay/wechatPay.do", this::wechatPay);
        user("/user/insertConfirm.do", this::insertConfirm);
        user("/user/findConfirmById.do", this::findConfirm);
        open("/version/getVersionInfo.do", this::versionInfo);

        open("/search/user.do", this::searchUser);
        user("/alent/saveData.do", this::saveData);
        user("/works/addRepresentativeWork.do", this::addPhotoWork);
        user("/alent/updateData.do", this::updateData);
        user("/works/addVideoWork.do", this::addVideoWork);
        user("/works/ModVideoWork.do", this::modWork);
        user("/work/toMyWorker.do", this::toMyWorker);
        user("/professio/delect.do", this::deletePrice);
        user("/works/deletePic.do", this::deletePic);
        user("/works/deleteAll.do", this::deleteWork);
        user("/works/addPic.do", this::addPic);
        user("/professio/add.do", this::addPrice);

        open("/search/job.do", this::searchJob);
        open("/work/toSellerdetails.do", this::sellerDetails);
        user("/work/saveAnnouncement.do", this::saveAnnouncement);
        user("/work/updateAnnouncement.do", this::updateAnnouncement);
        user("/work/joinWorker.do", this::joinWorker);
        user("/order/toOrder.do", this::toOrder);
        user("/order/updateType.do", this::updateOrderType);
        user("/applyJop/resumeList.do", this::resumeList);
        user("/search/deljob.do", this::deleteJob);
        user("/applyJop/upState.do", this::readResume);

        open("/industry/industryList.do", this::industryList);
        user("/report/saveReport.do", this::saveReport);
        user("/offer/addOffer.do", this::addOffer);

        open("/index/toIndex.do", this::toIndex);
        open("/index/toSystemNews.do", this::systemNews);
        open("/user/otherInfo.do", this::otherInfo);
        open("/search/professioParent.do", this::professioParent);
        open("/index/searchFirst.do", this::searchFirst);

        user("/rongCloud/upReply.do", this::setReply);
        user("/rongCloud/getReply.do", this::getReply);

        open("/tag/tagList.do", this::tagList);
        user("/attention/saveAttention.do", this::saveAttention);
        user("/attention/cancelAttention.do", this::cancelAttention);
        user("/attention/fanList.do", this::followingList);
        user("/attention/attentionList.do", this::fanList);
    }

    private void seed() {
        industry("歌手", "流行歌手", "民谣歌手", "摇滚歌手", "美声歌手");
        industry("模特", "平面模特", "走秀模特", "车展模特", "礼仪模特");
        industry("主持", "婚礼主持", "活动主持", "晚会主持");
        industry("网红", "直播网红", "短视频达人");
        tags("styleNote", "甜美", "清新", "性感", "文艺", "帅气", "酷炫");
        tags("appearanceNote", "大眼睛", "高鼻梁", "瓜子脸", "长发", "短发");
        tags("shapeNote", "高挑", "苗条", "匀称", "健美");
        tags("charmPosition", "长腿", "笑容", "锁骨", "手");
    }

    private void industry(String tag, String... list) {
        industries.add(map("tag", tag, "list", Arrays.asList(list)));
    }

    private void tags(String key, String... names) {
        List<Map<String, String>> list = new ArrayList<>();
        for (String name : names) {
            Map<String, String> tag = new LinkedHashMap<>();
            tag.put("name", name);
            list.add(tag);
        }
        tags.put(key, list);
    }

    // ---------------------------------------------------------------- user endpoints

    private Reply getCode(Account me, Map<String, String> p) {
        String phone = p.get("iPhoneNumber");
        if (!given(phone)) {
            return fail("手机号不能为空");
        }
        // No SMS is sent here, though the reply says one was. The six-digit code (100000 to
        // 999999) is only kept under phone#type for codeMatches and under the phone for lastCode,
        // which tests read in place of a handset.
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone + "#" + p.get("type"), code);
        lastCodes.put(phone, code);
        return ok("验证码已发送", map());
    }

    private Reply register(Account me, Map<String, String> p) {
        String phone = p.get("iPhoneNumber");
        if (!given(phone)) {
            return fail("手机号不能为空");
        }
        if (byPhone.containsKey(phone)) {
            return fail("该手机号已注册");
        }
        if (!codeMatches(phone, "1", p.get("code"))) {
            return fail("验证码错误");
        }
        Account a = new Account();
        a.id = nextId();
        a.telephone = phone;
        a.password = p.get("password");
        a.userType = Integer.parseInt(p.get("userType"));
        users.put(a.id, a);
        byPhone.put(phone, a);
        return ok("注册成功", map("token", newToken(a), "userId", a.id));
    }

    private Reply login(Account me, Map<String, String> p) {
        Account a = byPhone.get(p.get("iPhoneNumber"));
        if (a == null || !a.password.equals(p.get("password"))) {
            return fail("手机号或密码错误");
        }
        JsonObject user = userJson(a);
        user.addProperty("token", newToken(a));
        return ok("登录成功", user);
    }

    private Reply updateUserInfo(Account me, Map<String, String> p) {
        if (given(p.get("nickname"))) me.nickname = p.get("nickname");
        if (given(p.get("name"))) me.name = p.get("name");
        if (given(p.get("sex"))) me.sex = p.get("sex");
        if (given(p.get("address"))) me.address = p.get("address");
        if (given(p.get("industryId"))) me.industry = p.get("industryId");
        if (given(p.get("cdesc"))) me.cdesc = p.get("cdesc");
        if (given(p.get("userType"))) me.userType = num(p.get("userType"), me.userType);
        if (given(p.get("photoImgFile"))) me.imgurl = saveFile(p.get("photoImgFile"));
        return ok("修改成功", map());
    }

    private Reply resetPassword(Account me, Map<String, String> p) {
        String phone = p.get("iPhoneNumber");
        Account a = byPhone.get(phone);
        if (a == null) {
            return fail("该手机号未注册");
        }
        if (!codeMatches(phone, "2", p.get("code"))) {
            return fail("验证码错误");
        }
        a.password = p.get("password");
        return ok("密码重置成功", map());
    }

    private Reply myInfo(Account me, Map<String, String> p) {
        return ok("获取成功", artistDetail(me, me));
    }

    private Reply updatePassword(Account me, Map<String, String> p) {
        if (!me.password.equals(p.get("oldPassword"))) {
            return fail("原密码错误");
        }
        me.password = p.get("newPassword");
        return ok("修改成功", map());
    }

    private Reply updateIphoneNum(Account me, Map<String, String> p) {
        String phone = p.get("iPhoneNumber");
        if (!codeMatches(phone, "1", p.get("code"))) {
            return fail("验证码错误");
        }
        Account other = byPhone.get(phone);
        if (other != null && other != me) {
            return fail("该手机号已注册");
        }
        byPhone.remove(me.telephone);
        me.telephone = phone;
        byPhone.put(phone, me);
        return ok("修改成功", map());
    }

    private Reply rongToken(Account me, Map<String, String> p) {
        // This is not a RongCloud token, only the user id, a colon and random hex, so RongCloud's
        // servers would refuse it on connect.
        return ok("获取成功", map("token", me.id + ":" + UUID.randomUUID().toString().replace("-", "")));
    }

    private Reply rongUserInfo(Account me, Map<String, String> p) {
        Account a = users.get(p.get("rid"));
        if (a == null) {
            return fail("用户不存在");
        }
        return ok("获取成功", map("id", a.id, "nickname", a.nickname, "imgurl", a.imgurl));
    }

    private Reply checkThirdParty(Account me, Map<String, String> p) {
        if (!given(p.get("loginType")) || !given(p.get("account"))) {
            return fail("第三方账号不能为空");
        }
        Account a = thirdParty.get(p.get("loginType") + "#" + p.get("account"));
        if (a == null) {
            return ok("请绑定手机号", map("state", 0));
        }
        JsonObject user = userJson(a);
        user.addProperty("state", 1);
        user.addProperty("token", newToken(a));
        return ok("登录成功", user);
    }

    private Reply thirdPartyRegister(Account me, Map<String, String> p) {
        String phone = p.get("telephone");
        if (!given(phone)) {
            return fail("手机号不能为空");
        }
        if (!given(p.get("loginType")) || !given(p.get("account"))) {
            return fail("第三方账号不能为空");
        }
        if (!codeMatches(phone, "1", p.get("code"))) {
            return fail("验证码错误");
        }
        Account a = byPhone.get(phone);
        if (a == null) {
            a = new Account();
            a.id = nextId();
            a.telephone = phone;
            a.password = "";
            a.userType = num(p.get("userType"), 0);
            if (given(p.get("username"))) a.nickname = p.get("username");
            if (given(p.get("userSex"))) a.sex = p.get("userSex");
            if (given(p.get("userArea"))) a.address = p.get("userArea");
            users.put(a.id, a);
            byPhone.put(phone, a);
        }
        thirdParty.put(p.get("loginType") + "#" + p.get("account"), a);
        JsonObject user = userJson(a);
        user.addProperty("state", 1);
        user.addProperty("token", newToken(a));
        return ok("绑定成功", user);
    }

    private Reply aliPay(Account me, Map<String, String> p) {
        Order o = order(me, "alipay", p.get("payNumber"));
        if (o == null) {
            return fail("金额错误");
        }
        // The order string carries no app id or signature, so the Alipay SDK would reject it; a
        // real Alipay order string must be signed with the merchant's key.
        return ok("下单成功", map("sign",
                "out_trade_no=" + o.id + "&subject=" + o.subject + "&total_amount=" + o.amount));
    }

    private Reply wechatPay(Account me, Map<String, String> p) {
        Order o = order(me, "wechat", p.get("payNumber"));
        if (o == null) {
            return fail("金额错误");
        }
        // prepayid, noncestr and sign are made up here rather than taken from WeChat Pay's unified
        // order call, so a payment request built from them would fail in the WeChat SDK.
        return ok("下单成功", map("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", "wx" + o.id,
                "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", UUID.randomUUID().toString().replace("-", "").toUpperCase()));
    }

    private Reply insertConfirm(Account me, Map<String, String> p) {
        if (!given(p.get("name")) || !given(p.get("idNum"))) {
            return fail("请填写完整的认证信息");
        }
        if (!given(p.get("frontView"))) {
            return fail("请上传证件照片");
        }
        Confirm c = new Confirm();
        c.userId = me.id;
        c.name = p.get("name");
        c.idNum = p.get("idNum");
        c.frontView = saveFile(p.get("frontView"));
        if (given(p.get("backView"))) c.backView = saveFile(p.get("backView"));
        c.status = "2";
        confirms.put(me.id, c);
        return ok("提交成功，请等待审核", map());
    }

    private Reply findConfirm(Account me, Map<String, String> p) {
        Confirm c = confirms.get(me.id);
        if (c == null) {
            return fail("暂无认证信息");
        }
        return ok("获取成功", c);
    }

    private Reply versionInfo(Account me, Map<String, String> p) {
        return ok("获取成功", map("versionNumber", versionNumber, "downloadLink", downloadLink));
    }

    // ---------------------------------------------------------------- artist endpoints

    private Reply searchUser(Account me, Map<String, String> p) {
        String professio = p.get("professio");
        List<Object> rows = new ArrayList<>();
        for (Account a : users.values()) {
            if (a.userType != 0 || !"1".equals(a.alent)) continue;
            if (!sameCity(a.address, p.get("adder")) || !sexMatches(p.get("sex"), a.sex)) continue;
            if (given(p.get("nickname")) && !a.nickname.contains(p.get("nickname"))) continue;
            if (!inRange(p.get("age"), a.shoeSize) || !inRange(p.get("stature"), a.userHeight)
                    || !inRange(p.get("weight"), a.userWeight)) continue;
            boolean price = !given(p.get("price"));
            boolean job = !given(professio) || jobMatches(professio, a.industry);
            for (Price o : pricesOf(a)) {
                price |= inRange(p.get("price"), o.price);
                job |= jobMatches(professio, o.name);
            }
            if (price && job) {
                rows.add(userJson(a));
            }
        }
        return ok("获取成功", map("myResult", page(rows, p)));
    }

    private Reply saveData(Account me, Map<String, String> p) {
        Pool pool = poolOf(me);
        if (pool == null) {
            pool = new Pool();
            pool.id = nextId();
            pool.userId = me.id;
            pools.add(pool);
        }
        editPool(me, pool, p);
        if (given(p.get("tag4"))) pool.tag4 = p.get("tag4");
        me.alent = "1";
        return ok("保存成功", map());
    }

    private Reply updateData(Account me, Map<String, String> p) {
        Pool pool = poolOf(me);
        if (pool == null || !pool.id.equals(p.get("id"))) {
            return fail("资料不存在");
        }
        editPool(me, pool, p);
        return ok("修改成功", map());
    }

    private Reply addPhotoWork(Account me, Map<String, String> p) {
        List<String> images = savePhotos(p);
        if (images.isEmpty()) {
            return fail("请上传图片");
        }
        Work w = newWork(me, false, p);
        if (given(p.get("tag"))) w.tag = p.get("tag");
        w.images.addAll(images);
        w.indexPath = images.get(0);
        return ok("上传成功", map());
    }

    private Reply addVideoWork(Account me, Map<String, String> p) {
        if (!given(p.get("videoFile"))) {
            return fail("请上传视频");
        }
        Work w = newWork(me, true, p);
        if (given(p.get("title2"))) w.tag = p.get("title2");
        w.path = saveFile(p.get("videoFile"));
        if (given(p.get("num"))) w.indexPath = saveFile(p.get("num"));
        return ok("上传成功", map());
    }

    private Reply modWork(Account me, Map<String, String> p) {
        Work w = workOf(me, p.get("id"));
        if (w == null) {
            return fail("作品不存在");
        }
        if (given(p.get("title"))) w.title = p.get("title");
        if (given(p.get("title1"))) w.title1 = p.get("title1");
        if (given(p.get("title2"))) w.tag = p.get("title2");
        if (given(p.get("tag"))) w.tag = p.get("tag");
        return ok("修改成功", map());
    }

    private Reply toMyWorker(Account me, Map<String, String> p) {
        return ok("获取成功", map("user", userJson(me), "list", noticesOf(me)));
    }

    private Reply deletePrice(Account me, Map<String, String> p) {
        for (Price o : prices) {
            if (o.id.equals(p.get("id")) && o.userId.equals(me.id)) {
                prices.remove(o);
                return ok("删除成功", map());
            }
        }
        return fail("报价不存在");
    }

    private Reply deletePic(Account me, Map<String, String> p) {
        Work w = workOf(me, p.get("id"));
        if (w == null || !w.images.remove(p.get("url"))) {
            return fail("图片不存在");
        }
        w.indexPath = w.images.isEmpty() ? "" : w.images.get(0);
        return ok("删除成功", map());
    }

    private Reply deleteWork(Account me, Map<String, String> p) {
        Work w = workOf(me, p.get("id"));
        if (w == null) {
            return fail("作品不存在");
        }
        works.remove(w);
        return ok("删除成功", map());
    }

    private Reply addPic(Account me, Map<String, String> p) {
        Work w = workOf(me, p.get("id"));
        if (w == null) {
            return fail("作品不存在");
        }
        List<String> images = savePhotos(p);
        if (images.isEmpty()) {
            return fail("请上传图片");
        }
        w.images.addAll(images);
        w.indexPath = w.images.get(0);
        return ok("上传成功", map());
    }

    private Reply addPrice(Account me, Map<String, String> p) {
        if (!given(p.get("name")) || !given(p.get("price"))) {
            return fail("请填写类型和价格");
        }
        Price o = new Price();
        o.id = nextId();
        o.userId = me.id;
        o.name = p.get("name");
        o.parentName = parentOf(o.name);
        o.price = p.get("price");
        o.unit = given(p.get("unit")) ? p.get("unit") : "小时";
        prices.add(o);
        return ok("添加成功", map());
    }

    // ---------------------------------------------------------------- business endpoints

    private Reply searchJob(Account me, Map<String, String> p) {
        String content = p.get("content");
        String start = day(p.get("starttime"));
        String end = day(p.get("endtime"));
        String addTime = p.get("addTime");
        // publish-time windows "0", "1", "2": one day, three days, one year
        int window = "0".equals(addTime) ? 1 : "1".equals(addTime) ? 3 : "2".equals(addTime) ? 365 : 0;
        List<Object> rows = new ArrayList<>();
        for (Notice n : newest(notices)) {
            if (given(content) && !n.title.contains(content) && !n.content.contains(content)) continue;
            if (given(p.get("address")) && !n.address.contains(p.get("address"))) continue;
            if (given(p.get("istravel")) && !p.get("istravel").equals(n.istravel)) continue;
            if (given(p.get("iscostume")) && !p.get("iscostume").equals(n.iscostume)) continue;
            if (!sexMatches(p.get("sex"), n.sex) && !"2".equals(n.sex)) continue;
            if (given(p.get("workType")) && !jobMatches(p.get("workType"), n.workType)) continue;
            // work tags picked in the search: the notice carries at least one of them
            if (given(p.get("workNote")) && Collections.disjoint(Arrays.asList(p.get("workNote").split(",")),
                    Arrays.asList(n.tag.split(",")))) continue;
            if (given(start) && n.endtime.compareTo(start) < 0) continue;
            if (given(end) && n.starttime.compareTo(end) > 0) continue;
            if (window > 0 && n.created < System.currentTimeMillis() - window * 24L * 3600 * 1000) continue;
            rows.add(noticeJson(n));
        }
        return ok("获取成功", map("myResult", page(rows, p)));
    }

    private Reply sellerDetails(Account me, Map<String, String> p) {
        Account a = users.get(p.get("userId"));
        if (a == null) {
            return fail("用户不存在");
        }
        return ok("获取成功", map("user", userJson(a), "joblist", noticesOf(a)));
    }

    private Reply saveAnnouncement(Account me, Map<String, String> p) {
        if (!given(p.get("workName")) && given(p.get("jobContent"))) {
            // 委托发布 sends only the content: it waits for the platform to publish it and is listed nowhere
            Notice n = new Notice();
            n.ownerId = me.id;
            n.content = p.get("jobContent");
            trusted.add(n);
            return ok("委托成功", map());
        }
        if (!given(p.get("workName"))) {
            return fail("请填写通告标题");
        }
        Notice n = new Notice();
        n.id = nextId();
        n.ownerId = me.id;
        n.created = System.currentTimeMillis();
        n.addTime = now();
        editNotice(n, p, "workName", "jobContent", first(p, "indust", "work_type", "workType"), "workarea",
                "stratTime", "endTime", "worknumber", "workmoney", "priceType", "workSex", "workheight");
        notices.add(n);
        return ok("发布成功", map());
    }

    private Reply updateAnnouncement(Account me, Map<String, String> p) {
        Notice n = noticeOf(p.get("id"));
        if (n == null || !n.ownerId.equals(me.id)) {
            return fail("通告不存在");
        }
        editNotice(n, p, "title", "jobContent", first(p, "work_type", "workType", "indust"), "address",
                "stratTime", "endTime", "people", "unitPrice", "price_type", "sex", "height");
        return ok("修改成功", map());
    }

    private Reply joinWorker(Account me, Map<String, String> p) {
        Notice n = noticeOf(p.get("workId"));
        if (n == null) {
            return fail("通告不存在");
        }
        if (!"1".equals(me.alent)) {
            return fail("请先加入艺人库");
        }
        for (Application a : applications) {
            if (a.workId.equals(n.id) && a.artistId.equals(me.id)) {
                return fail("您已投递过该通告");
            }
        }
        Application a = new Application();
        a.id = nextId();
        a.workId = n.id;
        a.artistId = me.id;
        a.businessId = n.ownerId;
        a.applyTime = now();
        applications.add(a);
        return ok("投递成功", map());
    }

    private Reply toOrder(Account me, Map<String, String> p) {
        List<Object> rows = new ArrayList<>();
        for (Application a : newest(applications)) {
            if (!a.artistId.equals(me.id) || given(p.get("ischat")) && !p.get("ischat").equals(a.ischat)) continue;
            JsonObject row = noticeJson(noticeOf(a.workId));
            row.addProperty("orderId", a.id);
            row.addProperty("orderTime", a.applyTime);
            rows.add(row);
        }
        return ok("获取成功", map("orderlist", page(rows, p)));
    }

    private Reply updateOrderType(Account me, Map<String, String> p) {
        Application a = applicationOf(p.get("orderId"));
        if (a == null || !a.artistId.equals(me.id)) {
            return fail("订单不存在");
        }
        if (given(p.get("ischat"))) a.ischat = p.get("ischat");
        return ok("修改成功", map());
    }

    private Reply resumeList(Account me, Map<String, String> p) {
        String business = given(p.get("userId")) ? p.get("userId") : me.id;
        List<Object> rows = new ArrayList<>();
        for (Application a : newest(applications)) {
            if (!a.businessId.equals(business)) continue;
            if (given(p.get("type")) && !p.get("type").equals(a.read ? "1" : "0")) continue;
            Account u = users.get(a.artistId);
            rows.add(map("ajId", a.id, "userId", u.id, "imgurl", u.imgurl, "nickname", u.nickname, "name", u.name,
                    "address", u.address, "industryId", u.industry, "age", u.shoeSize,
                    "title", noticeOf(a.workId).title, "spplyTime", a.applyTime));
        }
        return ok("获取成功", map("myResult", page(rows, p)));
    }

    private Reply deleteJob(Account me, Map<String, String> p) {
        Notice n = noticeOf(p.get("id"));
        if (n == null || !n.ownerId.equals(me.id)) {
            return fail("通告不存在");
        }
        notices.remove(n);
        applications.removeIf(a -> a.workId.equals(n.id));
        return ok("删除成功", map());
    }

    private Reply readResume(Account me, Map<String, String> p) {
        Application a = applicationOf(p.get("ajId"));
        if (a == null || !a.businessId.equals(me.id)) {
            return fail("简历不存在");
        }
        a.read = true;
        return ok("修改成功", map());
    }

    // ---------------------------------------------------------------- common endpoints

    private Reply industryList(Account me, Map<String, String> p) {
        return ok("获取成功", map("industry", industries));
    }

    private Reply saveReport(Account me, Map<String, String> p) {
        if (!given(p.get("reason"))) {
            return fail("请输入您的意见");
        }
        Report r = new Report();
        r.userId = me.id;
        r.reason = p.get("reason");
        r.time = now();
        reports.add(r);
        return ok("提交成功，感谢您的反馈", map());
    }

    private Reply addOffer(Account me, Map<String, String> p) {
        if (!given(p.get("workType")) || !given(p.get("offerMoney"))) {
            return fail("请填写完整的报价");
        }
        Offer o = new Offer();
        o.userId = me.id;
        o.workType = p.get("workType");
        o.detailWork = p.get("detailWork");
        o.offer = p.get("offer");
        o.offerMoney = p.get("offerMoney");
        offers.add(o);
        return ok("添加成功", map());
    }

    // ---------------------------------------------------------------- home endpoints

    private Reply toIndex(Account me, Map<String, String> p) {
        String city = "全国".equals(p.get("searchArea")) ? null : p.get("searchArea");
        String search = p.get("search");
        List<Object> videos = new ArrayList<>();
        List<Object> photos = new ArrayList<>();
        for (Work w : newest(works)) {
            Account u = users.get(w.userId);
            if (!u.address.isEmpty() && !sameCity(u.address, city)) continue;
            if (given(search) && !w.title.contains(search) && !u.nickname.contains(search)) continue;
            if (w.video) {
                videos.add(imageJson(w));
            } else if (!w.images.isEmpty()) {
                photos.add(imageJson(w));
            }
        }
        return ok("获取成功", map("bannerlist", new ArrayList<>(), "workervideo", videos, "workprc", photos));
    }

    private Reply systemNews(Account me, Map<String, String> p) {
        return ok("获取成功", map("allNews", page(newest(allNews), p)));
    }

    private Reply otherInfo(Account me, Map<String, String> p) {
        Account a = users.get(p.get("otherId"));
        if (a == null) {
            return fail("用户不存在");
        }
        return ok("获取成功", artistDetail(a, me));
    }

    private Reply professioParent(Account me, Map<String, String> p) {
        List<Object> rows = new ArrayList<>();
        for (Price o : prices) {
            Account u = users.get(o.userId);
            if (u.userType != 0 || !sameCity(u.address, p.get("address")) || !sexMatches(p.get("sex"), u.sex)) continue;
            if (given(p.get("nickname")) && !u.nickname.contains(p.get("nickname"))) continue;
            if (given(p.get("professio")) && !jobMatches(p.get("professio"), o.name)) continue;
            if (!inRange(p.get("price"), o.price)) continue;
            rows.add(map("userId", u.id, "imgurl", u.imgurl, "nickname", u.nickname, "price", o.price, "unit", o.unit,
                    "sex", given(u.sex) ? u.sex : null, "age", u.shoeSize, "parentName", o.parentName, "name", o.name,
                    "address", u.address));
        }
        return ok("获取成功", map("myResult", page(rows, p)));
    }

    private Reply searchFirst(Account me, Map<String, String> p) {
        String nickname = given(p.get("nickname")) ? p.get("nickname") : "";
        List<Object> rows = new ArrayList<>();
        for (Account a : users.values()) {
            if (a.nickname.contains(nickname)) {
                rows.add(userJson(a));
            }
        }
        return ok("获取成功", map("myResult", rows));
    }

    // ---------------------------------------------------------------- other endpoints

    private Reply setReply(Account me, Map<String, String> p) {
        me.autoResponse = num(p.get("autoResponse"), 0);
        if (p.get("responseMsg") != null) me.responseMsg = p.get("responseMsg");
        return ok("设置成功", map());
    }

    private Reply getReply(Account me, Map<String, String> p) {
        Account a = given(p.get("rid")) ? users.get(p.get("rid")) : me;
        if (a == null) {
            return fail("用户不存在");
        }
        return ok("获取成功", map("autoResponse", a.autoResponse, "responseMsg", a.responseMsg));
    }

    // ---------------------------------------------------------------- tag endpoints

    private Reply tagList(Account me, Map<String, String> p) {
        return ok("获取成功", tags);
    }

    private Reply saveAttention(Account me, Map<String, String> p) {
        Account a = users.get(p.get("attentionUserId"));
        if (a == null) {
            return fail("用户不存在");
        }
        if (followOf(me, a) == null) {
            Follow f = new Follow();
            f.id = nextId();
            f.userId = me.id;
            f.attentionUserId = a.id;
            follows.add(f);
        }
        return ok("关注成功", map());
    }

    private Reply cancelAttention(Account me, Map<String, String> p) {
        String id = p.get("id");
        for (Follow f : follows) {
            if (f.userId.equals(me.id) && (f.id.equals(id) || f.attentionUserId.equals(id))) {
                follows.remove(f);
                return ok("取消关注成功", map());
            }
        }
        return fail("未关注该用户");
    }

    /** /attention/fanList.do: the users I follow, under attentionList (the paths are swapped in the app). */
    private Reply followingList(Account me, Map<String, String> p) {
        List<Object> rows = new ArrayList<>();
        for (Follow f : newest(follows)) {
            if (f.userId.equals(me.id)) {
                rows.add(map("id", f.id, "user", userJson(users.get(f.attentionUserId))));
            }
        }
        return ok("获取成功", map("attentionList", rows));
    }

    /** /attention/attentionList.do: my fans, under fanList, each saying whether I follow them back. */
    private Reply fanList(Account me, Map<String, String> p) {
        List<Object> rows = new ArrayList<>();
        for (Follow f : newest(follows)) {
            if (f.attentionUserId.equals(me.id)) {
                Account fan = users.get(f.userId);
                rows.add(map("id", f.id, "fanUserId", fan.id, "isAttention", followOf(me, fan) != null ? "1" : "0",
                        "user", userJson(fan)));
            }
        }
        return ok("获取成功", map("fanList", rows));
    }

    // ---------------------------------------------------------------- views of the state

    /** The User bean as replies carry it: one id under id/uid/userId/rid, and the auth status. */
    private JsonObject userJson(Account a) {
        JsonObject u = gson.toJsonTree(a).getAsJsonObject();
        u.addProperty("uid", a.id);
        u.addProperty("userId", a.id);
        u.addProperty("rid", a.id);
        u.addProperty("isFirst", 0);
        u.addProperty("status", confirms.containsKey(a.id) ? confirms.get(a.id).status : "1");
        return u;
    }

    /** ArtistsDetailedBean of a user; every list present; isAttention relative to me (may be null). */
    private Map<String, Object> artistDetail(Account a, Account me) {
        List<Object> listp = new ArrayList<>();
        List<Object> listv = new ArrayList<>();
        for (Work w : newest(works)) {
            if (!w.userId.equals(a.id)) continue;
            if (w.video) {
                listv.add(imageJson(w));
            } else {
                listp.add(map("id", w.id, "title", w.title, "title1", w.title1, "path", photoPath(w)));
            }
        }
        List<Pool> dataList = new ArrayList<>();
        if (poolOf(a) != null) {
            dataList.add(poolOf(a));
        }
        return map("user", userJson(a),
                "listp", listp,
                "dataList", dataList,
                "listd", new ArrayList<>(),
                "listv", listv,
                "isAttention", me != null && followOf(me, a) != null ? "1" : "0",
                "priceList", pricesOf(a));
    }

    /** ImageBean of a work, with its owner. */
    private Map<String, Object> imageJson(Work w) {
        Account u = users.get(w.userId);
        return map("id", w.id, "userId", w.userId, "title", w.title, "title1", w.title1,
                "path", w.video ? w.path : photoPath(w), "indexPath", w.indexPath,
                "user", map("id", u.id, "nickname", u.nickname, "imgurl", u.imgurl));
    }

    /** A photo work's path as the app splits it: ",p1,p2…". */
    private static String photoPath(Work w) {
        StringBuilder sb = new StringBuilder();
        for (String image : w.images) {
            sb.append(',').append(image);
        }
        return sb.toString();
    }

    /** NoticeList of a notice: its fields plus the publisher (addPeople, addPeopleId, imgurl, rid) and cntjob. */
    private JsonObject noticeJson(Notice n) {
        Account owner = users.get(n.ownerId);
        JsonObject j = gson.toJsonTree(n).getAsJsonObject();
        j.addProperty("addPeople", owner.nickname);
        j.addProperty("addPeopleId", owner.id);
        j.addProperty("imgurl", owner.imgurl);
        j.addProperty("rid", owner.id);
        int cntjob = 0;
        for (Application a : applications) {
            if (a.workId.equals(n.id)) cntjob++;
        }
        j.addProperty("cntjob", cntjob);
        return j;
    }

    private List<Object> noticesOf(Account a) {
        List<Object> list = new ArrayList<>();
        for (Notice n : newest(notices)) {
            if (n.ownerId.equals(a.id)) {
                list.add(noticeJson(n));
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- state helpers

    private Pool poolOf(Account a) {
        for (Pool pool : pools) {
            if (pool.userId.equals(a.id)) return pool;
        }
        return null;
    }

    /** Sets the given pool fields; height, weight and age are also kept on the user. */
    private static void editPool(Account me, Pool pool, Map<String, String> p) {
        if (given(p.get("userHeight"))) pool.userHeight = me.userHeight = p.get("userHeight");
        if (given(p.get("userWeight"))) pool.userWeight = me.userWeight = p.get("userWeight");
        if (given(p.get("shoeSize"))) pool.shoeSize = me.shoeSize = p.get("shoeSize");
        if (given(p.get("tag1"))) pool.tag1 = p.get("tag1");
        if (given(p.get("tag2"))) pool.tag2 = p.get("tag2");
        if (given(p.get("tag3"))) pool.tag3 = p.get("tag3");
        if (given(p.get("experience"))) pool.experience = p.get("experience");
    }

    private List<Price> pricesOf(Account a) {
        List<Price> list = new ArrayList<>();
        for (Price o : prices) {
            if (o.userId.equals(a.id)) list.add(o);
        }
        return list;
    }

    private Work newWork(Account me, boolean video, Map<String, String> p) {
        Work w = new Work();
        w.id = nextId();
        w.userId = me.id;
        w.video = video;
        if (given(p.get("title"))) w.title = p.get("title");
        if (given(p.get("title1"))) w.title1 = p.get("title1");
        works.add(w);
        return w;
    }

    private Work workOf(Account me, String id) {
        for (Work w : works) {
            if (w.id.equals(id) && w.userId.equals(me.id)) return w;
        }
        return null;
    }

    private Notice noticeOf(String id) {
        for (Notice n : notices) {
            if (n.id.equals(id)) return n;
        }
        return null;
    }

    /** Sets the given notice fields; the keys name, in NoticeList order, the form fields the caller sends. */
    private static void editNotice(Notice n, Map<String, String> p, String title, String content, String workType,
                                   String address, String start, String end, String people, String unitPrice,
                                   String priceType, String sex, String height) {
        if (given(p.get(title))) n.title = p.get(title);
        if (given(p.get(content))) n.content = p.get(content);
        if (given(workType)) n.workType = workType;
        if (given(p.get(address))) n.address = p.get(address);
        if (given(p.get(start))) n.starttime = day(p.get(start));
        if (given(p.get(end))) n.endtime = day(p.get(end));
        if (given(p.get(people))) n.people = num(p.get(people), n.people);
        if (given(p.get(unitPrice))) n.unitPrice = num(p.get(unitPrice), n.unitPrice);
        if (given(p.get(priceType))) n.priceType = p.get(priceType);
        if (given(p.get(sex))) n.sex = p.get(sex);
        if (given(p.get(height))) n.height = p.get(height);
        if (given(p.get("istravel"))) n.istravel = p.get("istravel");
        if (given(p.get("iscostume"))) n.iscostume = p.get("iscostume");
        if (given(first(p, "tag", "workNote"))) n.tag = first(p, "tag", "workNote");
    }

    private Application applicationOf(String id) {
        for (Application a : applications) {
            if (a.id.equals(id)) return a;
        }
        return null;
    }

    private Follow followOf(Account me, Account a) {
        for (Follow f : follows) {
            if (f.userId.equals(me.id) && f.attentionUserId.equals(a.id)) return f;
        }
        return null;
    }

    private Order order(Account me, String channel, String amount) {
        try {
            if (Double.parseDouble(amount) <= 0) return null;
        } catch (RuntimeException e) {
            return null;
        }
        Order o = new Order();
        o.id = "SB" + System.currentTimeMillis() + nextId();
        o.userId = me.id;
        o.channel = channel;
        o.amount = amount;
        o.subject = "账户充值";
        orders.add(o);
        return o;
    }

    /** The industry tag whose list holds a job, or "". */
    private String parentOf(String job) {
        for (Map<String, Object> industry : industries) {
            if (((List<?>) industry.get("list")).contains(job)) return (String) industry.get("tag");
        }
        return "";
    }

    /** A job matches a filter that is the job or its industry; "其他" matches jobs outside every industry. */
    private boolean jobMatches(String filter, String job) {
        if (!given(job)) {
            return false;
        }
        if ("其他".equals(filter)) {
            for (Map<String, Object> industry : industries) {
                if (job.equals(industry.get("tag"))) return false;
            }
            return parentOf(job).isEmpty();
        }
        return job.equals(filter) || parentOf(job).equals(filter);
    }

    // ---------------------------------------------------------------- helpers

    private void open(String path, Handler h) {
        routes.put(path, h);
    }

    private void user(String path, Handler h) {
        routes.put(path, h);
        needUser.add(path);
    }

    static Reply ok(String message, Object data) {
        return new Reply(true, message, data);
    }

    static Reply fail(String message) {
        return new Reply(false, message, null);
    }

    /** Absent, "" and "null" all mean "not given". */
    static boolean given(String v) {
        return v != null && !v.isEmpty() && !"null".equals(v);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static int num(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The first given value among some keys (the app names one field differently on different screens). */
    static String first(Map<String, String> p, String... keys) {
        for (String k : keys) {
            if (given(p.get(k))) return p.get(k);
        }
        return null;
    }

    /** One page: pages start at 1 (0 counts as 1), size under pageSize, size or PageSize (10 by default). */
    static <T> List<T> page(List<T> all, Map<String, String> p) {
        int page = Math.max(1, num(first(p, "page", "Page"), 1));
        int size = num(first(p, "pageSize", "size", "PageSize"), 10);
        if (size <= 0) size = 10;
        int from = (page - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static <T> List<T> newest(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    /** "min-max" as the filters send it, either side may be empty ("-" = no limit); not given = any. */
    static boolean inRange(String range, String value) {
        if (!given(range) || "-".equals(range.trim())) {
            return true;
        }
        int dash = range.indexOf('-');
        String lo = (dash < 0 ? range : range.substring(0, dash)).trim();
        String hi = (dash < 0 ? range : range.substring(dash + 1)).trim();
        try {
            double v = Double.parseDouble(value.trim());
            return (lo.isEmpty() || v >= Double.parseDouble(lo)) && (hi.isEmpty() || v <= Double.parseDouble(hi));
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** An address matches a city filter that is not given, or that it holds (or is held in). */
    static boolean sameCity(String address, String city) {
        return !given(city) || address.contains(city) || !address.isEmpty() && city.contains(address);
    }

    /** Sex filter: not given or "2" = any. */
    static boolean sexMatches(String filter, String sex) {
        return !given(filter) || "2".equals(filter) || filter.equals(sex);
    }

    /** "2024-3-5" as the app sends dates becomes "2024-03-05"; other text stays. */
    static String day(String v) {
        if (!given(v)) return "";
        String[] parts = v.trim().split("-");
        try {
            return String.format("%04d-%02d-%02d",
                    Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            return v;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String nextId() {
        return String.valueOf(++seq);
    }

    private String newToken(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, a);
        return token;
    }

    /** Every photoImgFileN field, in index order, saved as files. */
    private List<String> savePhotos(Map<String, String> p) {
        List<String> keys = new ArrayList<>();
        for (String k : p.keySet()) {
            if (k.startsWith("photoImgFile") && given(p.get(k))) keys.add(k);
        }
        keys.sort(Comparator.comparingInt(k -> num(k.substring("photoImgFile".length()), 0)));
        List<String> paths = new ArrayList<>();
        for (String k : keys) {
            paths.add(saveFile(p.get(k)));
        }
        return paths;
    }

    private boolean codeMatches(String phone, String type, String code) {
        return given(code) && code.equals(codes.get(phone + "#" + type));
    }

    /** Decodes a base64 upload, keeps it, and answers its path relative to the file base. */
    private String saveFile(String base64) {
        byte[] bytes = Base64.getDecoder().decode(base64.replaceAll("\\s", ""));
        String path = "upload/" + nextId() + "." + extension(bytes);
        files.put(path, bytes);
        return path;
    }

    private static String extension(byte[] b) {
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "jpg";
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "png";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "gif";
        if (b.length > 7 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') return "mp4";
        return "bin";
    }

    private static String contentType(String path) {
        if (path.endsWith(".jpg")) return "image/jpeg";
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".gif")) return "image/gif";
        if (path.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(FILE_PREFIX)) {
                byte[] bytes;
                synchronized (this) {
                    bytes = files.get(path.substring(FILE_PREFIX.length()));
                }
                if (bytes == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, contentType(path), bytes);
                }
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            Map<String, String> p = parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            String token = ex.getRequestHeaders().getFirst("token");
            if (!given(token)) {
                token = p.get("token");
            }
            send(ex, 200, "application/json; charset=UTF-8",
                    envelopeGson.toJson(handle(h, path, token, p)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", new byte[0]);
        } finally {
            ex.close();
        }
    }

    private synchronized JsonObject handle(Handler h, String path, String token, Map<String, String> p) {
        lastForms.put(path, p);
        Account me = given(token) ? byToken.get(token) : null;
        Reply r = needUser.contains(path) && me == null ? fail("账号异常") : h.handle(me, p);
        JsonObject env = new JsonObject();
        env.addProperty("success", r.success);
        env.addProperty("message", r.message);
        env.add("data", r.data == null ? JsonNull.INSTANCE
                : r.data instanceof JsonElement ? (JsonElement) r.data : gson.toJsonTree(r.data));
        return env;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> p = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return p;
    }

    // ---------------------------------------------------------------- lifecycle and test accessors

    public static StageServer start(String host, int port) throws IOException {
        StageServer s = new StageServer();
        s.http = HttpServer.create(new InetSocketAddress(host, port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code issued for a phone (any type), or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** The stored user of a phone as replies show it, plus its stored password; null when none. */
    public synchronized JsonObject storedUser(String phone) {
        Account a = byPhone.get(phone);
        if (a == null) {
            return null;
        }
        JsonObject u = userJson(a);
        u.addProperty("password", a.password);
        return u;
    }

    /** Registers a user directly (tests): answers the user as login gives it, with a fresh token. */
    public synchronized JsonObject addUser(String phone, String password, int userType, String nickname) {
        Account a = new Account();
        a.id = nextId();
        a.telephone = phone;
        a.password = password;
        a.userType = userType;
        a.nickname = nickname;
        users.put(a.id, a);
        byPhone.put(phone, a);
        JsonObject user = userJson(a);
        user.addProperty("token", newToken(a));
        return user;
    }

    /** Sets what /version/getVersionInfo.do answers (tests). */
    public synchronized void setVersion(int versionNumber, String downloadLink) {
        this.versionNumber = versionNumber;
        this.downloadLink = downloadLink;
    }

    /** Adds a system message, as /index/toSystemNews.do lists it (tests). */
    public synchronized void addNews(String title, String content) {
        News n = new News();
        n.title = title;
        n.newcontent = content;
        allNews.add(n);
    }

    /** The payment orders made so far, oldest first (none is ever paid). */
    public synchronized JsonArray orders() {
        return gson.toJsonTree(orders).getAsJsonArray();
    }

    /** The form fields of the last request to a path, or null (tests). */
    public synchronized Map<String, String> lastForm(String path) {
        return lastForms.get(path);
    }

    /** Runs one endpoint in-process (tests): the reply envelope the app would get; key, value pairs in. */
    public JsonObject call(String path, String token, String... kv) {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        return handle(routes.get(path), path, token, p);
    }

    public static void main(String[] args) throws IOException {
        StageServer s = start("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }
}
