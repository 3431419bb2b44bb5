/*
 * Test support: starts the backend replacement server (stubs/server/server.py) for one test
 * class, on the port of the app's base_url setting, and stops it afterwards, so each class begins
 * with the seed data. signIn logs the seed user in through the real captcha and login endpoints.
 */
package com.quatador.rxd.support;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatador.rxd.AppName;
import com.quatador.rxd.utils.SharedPreferenceUtil;
import com.quatador.rxd.utils.SignUtils;
import com.quatador.rxd.utils.TimerUtils;

import org.junit.rules.ExternalResource;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend extends ExternalResource {
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";
    /** The seed's group leader (group-buy level 3), as the README names it. */
    public static final String LEADER_PHONE = "13800000003";
    public static final String LEADER_PASSWORD = "888888";
    private static String baseUrl;
    private static final List<String> output = new ArrayList<>();
    private Process process;

    public static String baseUrl() throws Exception {
        if (baseUrl == null) {
            String config = new String(Files.readAllBytes(Paths.get("src/main/res/values/config.xml")), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("name=\"base_url\"[^>]*>([^<]+)<").matcher(config);
            m.find();
            baseUrl = m.group(1);
        }
        return baseUrl;
    }

    @Override
    protected void before() throws Throwable {
        URL url = new URL(baseUrl());
        ProcessBuilder pb = new ProcessBuilder("python3", "-u", "stubs/server/server.py").redirectErrorStream(true);
        pb.environment().put("RXD_PORT", String.valueOf(url.getPort()));
        process = pb.start();
        Thread reader = new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) {
                    synchronized (output) {
                        output.add(line);
                    }
                }
            } catch (Exception ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        for (int i = 0; i < 200; i++) {
            try (Socket ignored = new Socket(url.getHost(), url.getPort())) {
                return;
            } catch (Exception e) {
                Thread.sleep(50);
            }
        }
        throw new IllegalStateException("backend did not start: " + output);
    }

    @Override
    protected void after() {
        process.destroy();
        try {
            process.waitFor();
        } catch (InterruptedException ignored) {
        }
        synchronized (output) {
            output.clear();
        }
    }

    /** Stops the server while body runs and starts it again, with the seed data, after it. */
    public void offline(Body body) throws Throwable {
        after();
        try {
            body.run();
        } finally {
            before();
        }
    }

    public interface Body {
        void run() throws Exception;
    }

    /** The code that the server printed for this captcha id. */
    public static String captchaCode(String captchaId) throws InterruptedException {
        // The server's console is read on another thread, so the line may come a moment later.
        for (int tries = 0; tries < 100; tries++) {
            synchronized (output) {
                for (int i = output.size() - 1; i >= 0; i--) {
                    String[] words = output.get(i).trim().split("\\s+");
                    if (words.length == 3 && words[0].equals("captcha") && words[1].equals(captchaId)) {
                        return words[2];
                    }
                }
            }
            Thread.sleep(50);
        }
        throw new IllegalStateException("no captcha printed for " + captchaId);
    }

    /** Posts a signed request as the app does and returns the reply's JSON text. */
    public static String call(String method, Map<String, String> params) throws Exception {
        Map<String, String> map = new HashMap<>(params);
        long time = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        map.put("myd_timestamp", time + "");
        map.put("myd_nonce", nonce);
        map.put("myd_sign", SignUtils.getSignNew(map, time, nonce));
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + "api/" + method).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Logs the seed user in through getCaptcha and userSignIn and stores the token as the app does. */
    public static String signIn() throws Exception {
        return signIn(PHONE, PASSWORD);
    }

    public static String signIn(String phone, String password) throws Exception {
        JsonObject captcha = JsonParser.parseString(call("getCaptcha", new HashMap<>())).getAsJsonObject().getAsJsonObject("data");
        String id = captcha.get("captcha_id").getAsString();
        Map<String, String> p = new HashMap<>();
        p.put("app_type", "app");
        p.put("app_type_name", "APP");
        p.put("username", phone);
        p.put("password", password);
        p.put("captcha_id", id);
        p.put("captcha_code", captchaCode(id));
        JsonObject reply = JsonParser.parseString(call("userSignIn", p)).getAsJsonObject();
        String token = reply.getAsJsonObject("data").get("token").getAsString();
        SharedPreferenceUtil.putValue(AppName.CONTEXT, "userId", token);
        return token;
    }
}
