// Stand-in for the app's server: sign-in endpoints (SMS code, login, register, reset, token renewal, logout, profile).
package com.almelin.student.stubserver;

import com.alibaba.fastjson.JSONObject;
import com.almelin.student.stubserver.StubServer.Access;
import com.almelin.student.stubserver.StubServer.Call;
import com.almelin.student.stubserver.StubServer.Failure;

import java.util.regex.Pattern;

/**
 * 登录一类的接口。这是个只求让代码跑起来的替身：短信验证码打印到控制台（测试用 lastSmsCode 取），
 * 每个手机号一个 token。密码登录时应用送来的是用内置公钥 RSA 加密的十六进制串，
 * 树里没有私钥，替身解不开：对设过密码的用户，这样的串就算通过；明文密码照常比对。
 */
class AccountApi {
    /** RsaKit 的输出：每段 128 或 256 字节的十六进制 */
    private static final Pattern RSA_HEX = Pattern.compile("([0-9a-f]{256})+");

    private final StubServer mServer;
    private final Store mStore;

    AccountApi(StubServer server) {
        mServer = server;
        mStore = server.store();
    }

    void register() {
        mServer.route("/phone/sendSmsCode.do", Access.SIGN_IN, this::sendSmsCode);
        mServer.route("/account/accountLogin.do", Access.SIGN_IN, this::login);
        mServer.route("/account/accountRegister.do", Access.SIGN_IN, this::accountRegister);
        mServer.route("/account/resetPass.do", Access.SIGN_IN, this::resetPass);
        mServer.route("/account/updateToken.do", Access.SIGN_IN, this::updateToken);
        mServer.route("/account/accountExit.do", Access.SIGN_IN, this::logout);
        mServer.route("/account/getUserInfo.do", Access.USER, c -> userBean(c.user(), null));
        mServer.route("/account/updateUserInfo.do", Access.USER, this::updateUserInfo);
    }

    /** 应用的 UserBean：userName、userIcon 加密 */
    private JSONObject userBean(JSONObject user, String token) {
        JSONObject out = new JSONObject(true);
        if (token != null) {
            out.put("userToken", token);
        }
        out.put("userId", user.getString("userId"));
        out.put("phone", user.getString("phone"));
        out.put("userName", StubServer.enc(user.getString("userName")));
        out.put("userIcon", StubServer.enc(mServer.url(user.getString("userIcon"))));
        out.put("gradeLevel", user.getString("gradeLevel"));
        out.put("gradeLevelText", user.getString("gradeLevelText"));
        return out;
    }

    private static String phoneParam(Call c, String name) {
        String phone = c.decoded(name);
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Failure("请输入正确的手机号");
        }
        return phone;
    }

    private Object sendSmsCode(Call c) {
        String phone = phoneParam(c, "phone");
        c.required("action");
        mServer.issueSmsCode(phone);
        return null;
    }

    /** 新用户：验证码登录和注册都会建 */
    private JSONObject newUser(String phone, String password) {
        JSONObject user = new JSONObject(true);
        user.put("userId", mStore.nextNo());
        user.put("phone", phone);
        user.put("password", password);
        user.put("userName", "用户" + phone.substring(7));
        user.put("userIcon", "/static/avatar.png");
        user.put("gradeLevel", "");
        user.put("gradeLevelText", "");
        user.put("balance", 0);
        mStore.table("users").add(user);
        return user;
    }

    /** opt=1 验证码登录（没有的账号就注册），opt=0 密码登录 */
    private Object login(Call c) {
        String phone = phoneParam(c, "userPhone");
        JSONObject user = mStore.user(phone);
        if ("1".equals(c.param("opt"))) {
            if (!mServer.checkSmsCode(phone, c.decoded("smsCode"))) {
                throw new Failure("验证码错误");
            }
            if (user == null) {
                user = newUser(phone, null);
            }
        } else {
            if (user == null) {
                throw new Failure("账号不存在，请先注册");
            }
            if (!passwordMatches(user, c.param("pass"))) {
                throw new Failure("账号或密码错误");
            }
        }
        if (c.param("latitude") != null) {
            user.put("latitude", c.param("latitude"));
            user.put("longitude", c.param("longitude"));
        }
        return userBean(user, mServer.issueToken(phone));
    }

    private static boolean passwordMatches(JSONObject user, String pass) {
        String saved = user.getString("password");
        if (saved == null || saved.isEmpty() || pass == null) {
            return false;
        }
        return saved.equals(pass) || RSA_HEX.matcher(pass).matches();
    }

    private Object accountRegister(Call c) {
        String phone = phoneParam(c, "cellphone");
        if (!mServer.checkSmsCode(phone, c.decoded("vercode"))) {
            throw new Failure("验证码错误");
        }
        if (mStore.user(phone) != null) {
            throw new Failure("该手机号已注册");
        }
        newUser(phone, c.required("password"));
        return null;
    }

    /** pass 是新密码，和注册时一样用公钥 RSA 加密 */
    private Object resetPass(Call c) {
        String phone = phoneParam(c, "phone");
        JSONObject user = mStore.user(phone);
        if (user == null) {
            throw new Failure("账号不存在");
        }
        if (!mServer.checkSmsCode(phone, c.decoded("smsCode"))) {
            throw new Failure("验证码错误");
        }
        user.put("password", c.required("pass"));
        return null;
    }

    /** 凭 phone（加密）或旧 token（过期的也行）换新 token：TokenBean{token} */
    private Object updateToken(Call c) {
        String phone = c.param("phone") != null ? c.decoded("phone") : mServer.phoneOfAnyToken(c.param("token"));
        if (phone == null || mStore.user(phone) == null) {
            throw new Failure("用户不存在，请重新登录");
        }
        // 同时到来的几次续期拿到同一个新 token，不互相作废
        String token = mServer.tokenOf(phone);
        JSONObject out = new JSONObject();
        out.put("token", token != null ? token : mServer.issueToken(phone));
        return out;
    }

    private Object logout(Call c) {
        if (c.phone() != null) {
            mServer.logout(c.phone());
        }
        return null;
    }

    private Object updateUserInfo(Call c) {
        JSONObject user = c.user();
        if (c.param("iconBit") != null) {
            // 上传的头像（Base64 的图片）存在用户行里，头像换一个新地址
            user.put("iconBit", c.param("iconBit"));
            user.put("userIcon", "/static/avatar" + mStore.nextNo() + ".png");
        }
        if (c.param("userName") != null) {
            user.put("userName", c.decoded("userName"));
        }
        if (c.param("userSex") != null) {
            user.put("userSex", c.decoded("userSex"));
        }
        if (c.param("birthDate") != null) {
            user.put("birthDate", c.decoded("birthDate"));
        }
        if (c.param("des") != null) {
            user.put("des", c.decoded("des"));
        }
        if (c.param("gradeLevel") != null) {
            String grade = c.decoded("gradeLevel");
            JSONObject row = mStore.find("grades", "gradeId", grade);
            if (row == null) {
                throw new Failure("年级不存在");
            }
            user.put("gradeLevel", grade);
            user.put("gradeLevelText", row.getString("gradeText"));
        }
        return null;
    }
}
