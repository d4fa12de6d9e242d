/*
 * Robolectric tests of the HTTP stack against a JDK HttpServer on a free loopback port. The server
 * is recreated for every test, with HOST pointed at it. Annotated Endpoint subclasses describe the
 * requests. A presenter's data loader sends them and hands back a MessageData with a return code
 * and the decoded response through onRecvMsg. The server's contexts echo, deny, fail, stall
 * partway through a body or capture an upload, so each test can provoke one outcome. Results come
 * back asynchronously, so await polls a list while draining the main looper.
 */
package com.android.zcomponent.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.zcomponent.common.uiframe.BasePresenter;
import com.android.zcomponent.common.uiframe.FramewrokApplication;
import com.android.zcomponent.common.uiframe.IBaseView;
import com.android.zcomponent.communication.http.Context;
import com.android.zcomponent.communication.http.Progress;
import com.android.zcomponent.communication.http.annotation.HttpHeader;
import com.android.zcomponent.communication.http.annotation.HttpParameter;
import com.android.zcomponent.communication.http.annotation.HttpPortal;
import com.android.zcomponent.communication.http.implement.HttpCommunicator;
import com.android.zcomponent.communication.http.implement.HttpContext;
import com.android.zcomponent.delegate.Callback.DoubleParameterCallback;
import com.android.zcomponent.delegate.Callback.SingleParameterCallback;
import com.android.zcomponent.http.api.host.Endpoint;
import com.android.zcomponent.http.api.model.MessageData;
import com.android.zcomponent.http.constant.ErrorCode;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = FramewrokApplication.class)
public class HttpJobTest {

    /**
     * POSTed to /greet with name as a form parameter and client as the X-Client header; the server
     * echoes both.
     */
    @HttpPortal(path = "/greet", method = Context.Method.Post)
    public static class GreetRequest extends Endpoint {
        @HttpParameter
        public String name;
        @HttpHeader(name = "X-Client")
        public String client;
    }

    /**
     * Its season field travels as a multipart form field next to the uploaded file.
     */
    @HttpPortal(path = "/upload", method = Context.Method.Post)
    public static class UploadRequest extends Endpoint {
        @HttpParameter
        public String season;
    }

    /**
     * No method given; the /denied context answers 401 whatever the method.
     */
    @HttpPortal(path = "/denied")
    public static class DeniedRequest extends Endpoint {
    }

    /**
     * Shaped like the JSON /greet returns, so the loader can decode code and data into it.
     */
    public static class GreetReturn {
        public int code;
        public String data;
    }

    private HttpServer server;
    private String base;
    /**
     * Filled with the low byte of i * 31, so a truncated, shifted or reordered body fails the byte
     * comparison.
     */
    private final byte[] payload = new byte[150000];
    /**
     * Atomic holders because server handlers write from the server's threads while the test thread
     * reads.
     */
    private final AtomicReference<byte[]> uploaded = new AtomicReference<>();
    private final AtomicReference<String> uploadedType = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        for (int i = 0; i < payload.length; i++) payload[i] = (byte) (i * 31);
        // Port 0 lets the OS choose a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/greet", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Echoes the raw request body and the X-Client header joined by |, so a name parameter
            // comes back in data as name=value|header.
            reply(ex, 200, ("{\"code\":1,\"data\":\"" + body + "|" + ex.getRequestHeaders().getFirst("X-Client") + "\"}")
                    .getBytes(StandardCharsets.UTF_8));
        });
        // A fixed 401, a full 200 payload and a 500 on every call give the unauthorized, download
        // and failing-download cases.
        server.createContext("/denied", ex -> reply(ex, 401, "no".getBytes()));
        server.createContext("/file", ex -> reply(ex, 200, payload));
        server.createContext("/broken", ex -> reply(ex, 500, "down".getBytes()));
        // Announces the full payload length but writes only 100 bytes, then stalls three seconds,
        // giving the client a download it can stop midway.
        server.createContext("/slow", ex -> {
            ex.sendResponseHeaders(200, payload.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(payload, 0, 100);
                out.flush();
                Thread.sleep(3000);
            } catch (InterruptedException | java.io.IOException e) {
                // the client has gone
            }
        });
        server.createContext("/upload", ex -> {
            uploaded.set(ex.getRequestBody().readAllBytes());
            uploadedType.set(ex.getRequestHeaders().getFirst("Content-Type"));
            reply(ex, 200, "stored".getBytes());
        });
        server.start();
        // Built from the bound port, which is known only after creating the server with port 0.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        Endpoint.HOST = base;
    }

    private static void reply(com.sun.net.httpserver.HttpExchange ex, int code, byte[] body) throws java.io.IOException {
        // The body length is sent as the content length, and closing the stream completes the
        // exchange.
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static class Presenter extends BasePresenter<Object> {
        /**
         * Copy-on-write, so await can poll the list while an add happens.
         */
        final List<MessageData> received = new CopyOnWriteArrayList<>();
        Thread thread;

        Presenter() {
            super(new Object());
        }

        @Override
        public void onRecvMsg(MessageData msg) {
            thread = Thread.currentThread();
            received.add(msg);
        }
    }

    private static void await(List<?> list) throws InterruptedException {
        // Up to 200 polls of 25 ms, about five seconds, idling the main looper each time so posted
        // results are delivered.
        for (int i = 0; i < 200 && list.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void annotatedRequestComesBackDecodedOnTheMainThread() throws Exception {
        Presenter presenter = new Presenter();
        GreetRequest request = new GreetRequest();
        request.name = "lily";
        request.client = "mall";
        presenter.getHttpDataLoader().loadData(request, GreetReturn.class);
        await(presenter.received);

        MessageData msg = presenter.received.get(0);
        // Delivery must land on the main looper's thread.
        assertEquals(Looper.getMainLooper().getThread(), presenter.thread);
        assertTrue(msg.valiateReq(GreetRequest.class));
        assertEquals(ErrorCode.INT_QUERY_DATA_SUCCESS, msg.getReturnCode());
        GreetReturn rsp = msg.getRspObject();
        assertEquals(1, rsp.code);
        // The body arrived form-encoded as name=lily, and the header value came from the annotated
        // client field.
        assertEquals("name=lily|mall", rsp.data);
    }

    @Test
    public void aFailingHandlerStillDismissesTheWaitDialog() throws Exception {
        List<String> calls = new CopyOnWriteArrayList<>();
        // A dynamic proxy records every IBaseView call by method name, so the test sees exactly
        // which view callbacks the loader makes.
        IBaseView view = (IBaseView) java.lang.reflect.Proxy.newProxyInstance(IBaseView.class.getClassLoader(),
                new Class<?>[] {IBaseView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        BasePresenter<IBaseView> presenter = new BasePresenter<IBaseView>(view) {
            @Override
            public void onRecvMsg(MessageData msg) {
                calls.add("received");
                throw new IllegalStateException("handler failed");
            }
        };
        presenter.getHttpDataLoader().loadData(new GreetRequest(), GreetReturn.class);
        await(calls);
        // Although onRecvMsg throws, the wait dialog must still be dismissed afterwards, and no
        // other view call may be recorded.
        assertEquals(List.of("received", "dismissWaitDialog"), calls);
    }

    @Test
    public void unauthorizedAndUnreachableServers() throws Exception {
        // A 401 must clear the stored token and report the unauthorized code with no response
        // object.
        Endpoint.Token = "stale";
        Presenter presenter = new Presenter();
        presenter.getHttpDataLoader().loadData(new DeniedRequest(), GreetReturn.class);
        await(presenter.received);
        assertEquals(ErrorCode.INT_NET_CONNECT_UNAUTHORIZED, presenter.received.get(0).getReturnCode());
        assertNull(presenter.received.get(0).getRspObject());
        assertNull(Endpoint.Token);

        // With the server stopped, the same request cannot connect and is reported with the
        // timeout code.
        server.stop(0);
        presenter.received.clear();
        presenter.getHttpDataLoader().loadData(new DeniedRequest(), GreetReturn.class);
        await(presenter.received);
        assertEquals(ErrorCode.INT_NET_CONNECT_TIME_OUT, presenter.received.get(0).getReturnCode());
    }

    @Test
    public void downloadAndUploadReportProgress() throws Exception {
        List<Progress> progress = new CopyOnWriteArrayList<>();
        List<Context> done = new CopyOnWriteArrayList<>();
        SingleParameterCallback<Progress> onProgress = progress::add;
        SingleParameterCallback<Context> onDone = done::add;
        // Any error on the paths expected to succeed fails the test.
        DoubleParameterCallback<Context, Exception> onError = (c, e) -> { throw new AssertionError(e); };

        HttpCommunicator.download(new HttpContext(base + "/file"), onProgress, onDone, onError);
        await(done);
        assertTrue(java.util.Arrays.equals(payload, done.get(0).data()));
        // The final progress report for the whole 150000 bytes must be 100 percent.
        assertEquals(100, progress.get(progress.size() - 1).percentage());

        // a download stopped before it is whole is not reported as done
        List<Exception> errors = new CopyOnWriteArrayList<>();
        done.clear();
        com.android.zcomponent.thread.ThreadHandler<Context> slow =
                HttpCommunicator.download(new HttpContext(base + "/slow"), onProgress, onDone, (c, e) -> errors.add(e));
        // Stopping after 300 ms lands while the server is stalled, with 100 of 150000 bytes
        // received; exactly one error must follow.
        Thread.sleep(300);
        slow.stop();
        await(errors);
        assertEquals(1, errors.size());
        assertTrue(done.isEmpty());
        // and one whose server fails every attempt is reported as an error
        errors.clear();
        HttpCommunicator.download(new HttpContext(base + "/broken"), onProgress, onDone, (c, e) -> errors.add(e));
        await(errors);
        assertEquals(1, errors.size());
        assertTrue(done.isEmpty());

        File file = File.createTempFile("upload", ".bin");
        Files.write(file.toPath(), payload);
        progress.clear();
        done.clear();
        UploadRequest request = new UploadRequest();
        request.season = "春季";
        // Goes through the shared communicator, sending the file and the request's season field as
        // multipart form data.
        Endpoint.communicator().upload(request, file.getPath(), onProgress, onDone, onError);
        await(done);
        assertEquals("stored", new String(done.get(0).data()));
        assertEquals(200, done.get(0).status().code());
        // A generated boundary follows in the header, so only the prefix is checked.
        assertTrue(uploadedType.get(), uploadedType.get().startsWith("multipart/form-data; boundary="));
        // ISO-8859-1 maps each byte to one char, so the raw file bytes and the UTF-8 bytes of the
        // season text can be searched as substrings.
        String body = new String(uploaded.get(), StandardCharsets.ISO_8859_1);
        assertTrue(body.contains(new String(payload, StandardCharsets.ISO_8859_1)));
        assertTrue(body.contains(new String("春季".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1)));
        // The upload's final progress report must also reach 100 percent.
        assertEquals(100, progress.get(progress.size() - 1).percentage());
    }
}
