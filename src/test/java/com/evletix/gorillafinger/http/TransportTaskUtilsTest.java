/*
 * Each test sets status and body, then call sends one request through TransportTaskUtils and
 * blocks until one of the three callbacks fires, returning a string that names the callback and
 * its arguments. The server handler stores the method, the URI and the request body in received,
 * then replies with the current status and body. These fields are written on the test thread and
 * read on the server's thread. startServer binds a fresh port and points server.url at it before
 * each test, and stopServer clears that property.
 */
package com.evletix.gorillafinger.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The reply rules of TransportTaskUtils, through HttpTransportUtils, against a local server that
 * the server.url setting points the app at.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportTaskUtilsTest {
    private HttpServer server;
    private int status;
    private String body;
    private String received;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which getAddress().getPort() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            InputStream is = exchange.getRequestBody();
            for (int b; (b = is.read()) != -1; ) in.write(b);
            // The format is method, URI and body joined by spaces. A GET sends an empty body, so
            // received ends in a space.
            received = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + in.toString("UTF-8");
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length sent is the number of UTF-8 bytes, not characters, since the bodies
            // contain Chinese text.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
        server.start();
        System.setProperty("server.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("server.url");
    }

    /** Runs one request and returns what reached the callback. */
    private String call(boolean isGet, String path) throws InterruptedException {
        // The array lets the anonymous callback hand its result back, and the latch makes the test
        // thread wait, as the callback may run on another thread.
        final String[] result = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        TransportTaskUtils.createRequestTaskAndExecute(isGet, path,
                Collections.singletonMap("mobile", "13800000000"), new TransportCallBack() {
                    @Override
                    public void onSuccess(String content) {
                        result[0] = "success " + content;
                        done.countDown();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        result[0] = "failed " + code + " " + message;
                        done.countDown();
                    }

                    @Override
                    public void onError(Exception e) {
                        result[0] = "error " + e.getClass().getSimpleName();
                        done.countDown();
                    }
                });
        // The await is bounded and asserted, so a callback that never fires fails the test after
        // 10 seconds rather than hanging it.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result[0];
    }

    @Test
    public void codeOneHandsOnTheWholeReplyAndOtherCodesTheirMessage() throws Exception {
        status = 200;
        body = "{\"code\":1,\"message\":\"ok\",\"data\":{\"id\":\"7\"},\"extraData\":{\"nickname\":\"x\"}}";
        String reply = call(false, "/v1/api-member/sign-up");
        // With isGet false the parameters go as a POST form body, here mobile=13800000000.
        assertEquals("POST /v1/api-member/sign-up mobile=13800000000", received);
        // Code 1 passes the whole reply body to onSuccess, including extraData, not just data.
        JSONObject whole = new JSONObject(reply.substring("success ".length()));
        assertEquals("7", whole.getJSONObject("data").getString("id"));
        assertEquals("x", whole.getJSONObject("extraData").getString("nickname"));

        body = "{\"code\":5,\"message\":\"验证码错误\"}";
        // Any other code goes to onFailed with that code and the message. For a GET the parameter
        // map is not sent, and only the query in the path reaches the server.
        assertEquals("failed 5 验证码错误", call(true, "/v1/api-venue/get-all-venue?companyId=1"));
        assertEquals("GET /v1/api-venue/get-all-venue?companyId=1 ", received);

        body = "{\"message\":\"no code\"}";
        // A reply with no code field is reported as code 0.
        assertEquals("failed 0 no code", call(true, "/x"));
    }

    @Test
    public void badStatusBadBodyAndNoServer() throws Exception {
        status = 500;
        body = "{\"code\":1}";
        // Status 500 gives onFailed with NONE_CODE and a fixed message, even though the body holds
        // code 1.
        assertEquals("failed " + TransportCallBack.NONE_CODE + " Request Failed", call(true, "/x"));

        status = 200;
        body = "<html>not json</html>";
        // A 200 reply that is not JSON reaches onError as a JSONException.
        assertEquals("error JSONException", call(true, "/x"));

        server.stop(0);
        // Once the server is stopped, the connection is refused and onError gets a
        // ConnectException.
        assertEquals("error ConnectException", call(true, "/x"));
    }
}
