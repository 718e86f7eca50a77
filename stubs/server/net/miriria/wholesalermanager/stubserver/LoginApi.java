/*
 * Serves login and password reset from the stub server's shared State. Login returns a token only
 * when the account found by user name has a matching stored password. Captcha texts and SMS codes
 * are kept in maps in the State's memo. A key therefore has to come from getCodeKey before
 * GetImgCode accepts it, and SendCodeF has to store a code for the mobile number before
 * ResetPassword accepts it.
 */
package net.miriria.wholesalermanager.stubserver;

import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.api.TMServerApi;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/** Login and the password reset chain: captcha key, captcha image, SMS code, new password. */
public class LoginApi implements StubServer.Api {
    private final Random random = new Random();

    @Override
    public void register(StubServer s) {
        State st = s.state;
        s.open(TMServerApi.login, r -> {
            JsonObject account = st.find("accounts", "UserName", r.str("username"));
            if (account == null || !State.str(account, "Password").equals(r.str("password"))) {
                return StubServer.error("用户名或密码错误");
            }
            Map<String, Object> data = new HashMap<>();
            data.put("Token", st.issueToken(account));
            data.put("CompanyId", State.str(account, "CompanyId"));
            data.put("Username", State.str(account, "UserName"));
            data.put("ShangCheng", account.get("ShangCheng").getAsInt());
            data.put("DingHuo", account.get("DingHuo").getAsInt());
            return StubServer.ok(data);
        });
        s.open(TMServerApi.getCodeKey, r -> {
            String key = Long.toHexString(random.nextLong());
            captchas(st).put(key, newCaptcha());
            Map<String, Object> data = new HashMap<>();
            data.put("CodeKey", key);
            return StubServer.ok(data);
        });
        s.open(TMServerApi.GetImgCode, r -> {
            if (!captchas(st).containsKey(r.str("CodeKey"))) {
                return StubServer.error("验证码已失效，请刷新");
            }
            String text = newCaptcha();
            captchas(st).put(r.str("CodeKey"), text);
            return StubServer.ok(Base64.getEncoder().encodeToString(png(text)));
        });
        s.open(TMServerApi.SendCodeF, r -> {
            String expected = captchas(st).get(r.str("CodeKey"));
            if (expected == null || !expected.equalsIgnoreCase(r.str("ImgCode").trim())) {
                return StubServer.error("图形验证码错误");
            }
            if (st.find("accounts", "Mobile", r.str("Mobile")) == null) {
                return StubServer.error("该手机号未注册");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes(st).put(r.str("Mobile"), code);
            // The SMS itself: a real server would send it to the phone.
            System.out.println("SMS to " + r.str("Mobile") + ": " + code);
            JsonObject o = StubServer.ok(null);
            o.addProperty("Message", "验证码已发送");
            return o;
        });
        s.open(TMServerApi.ResetPassword, r -> {
            String code = smsCodes(st).get(r.str("Mobile"));
            if (code == null || !code.equals(r.str("YZCode").trim())) {
                return StubServer.error("短信验证码错误");
            }
            if (r.str("Password").isEmpty()) {
                return StubServer.error("请输入新密码");
            }
            JsonObject account = st.find("accounts", "Mobile", r.str("Mobile"));
            account.addProperty("Password", r.str("Password"));
            smsCodes(st).remove(r.str("Mobile"));
            JsonObject o = StubServer.ok(null);
            o.addProperty("Message", "密码重置成功");
            return o;
        });
    }

    /** Captcha text by captcha key. */
    @SuppressWarnings("unchecked")
    public static Map<String, String> captchas(State st) {
        return (Map<String, String>) st.memo.computeIfAbsent("captchas", k -> new HashMap<String, String>());
    }

    /** The last SMS code sent, by mobile number. */
    @SuppressWarnings("unchecked")
    public static Map<String, String> smsCodes(State st) {
        return (Map<String, String>) st.memo.computeIfAbsent("smsCodes", k -> new HashMap<String, String>());
    }

    private String newCaptcha() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(letters.charAt(random.nextInt(letters.length())));
        }
        return sb.toString();
    }

    private static byte[] png(String text) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F4FA));
        g.fillRect(0, 0, 100, 40);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(0x325AE0));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(text, 12, 30);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
