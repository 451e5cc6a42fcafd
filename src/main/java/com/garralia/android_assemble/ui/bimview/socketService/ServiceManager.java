/*
 * Keeps a WebSocket session to the main host alive for bound clients. Binding opens the
 * connection; when it opens, the client sends a login JSON and then starts a heartbeat that sends
 * ApiAgreement.ConnectManger every 10 seconds. Each incoming text frame is stored in a shared
 * field and announced by a broadcast, and two package_id values are re-posted on RxBus.
 * receiverMessage later hands the stored text to a caller's Handler. The isClose flag lets
 * onDestroy keep its own close from posting the exit notice.
 */
package com.garralia.android_assemble.ui.bimview.socketService;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.garralia.android_assemble.api.ApiAgreement;
import com.garralia.android_assemble.api.ApiConstants;
import com.garralia.android_assemble.api.HostType;
import com.garralia.android_assemble.app.AppApplication;
import com.garralia.android_assemble.utils.IMEICode;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.SPUtils;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

import net.sf.json.JSONObject;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * 登录并保持心跳的WebSocket服务
 */
public class ServiceManager extends Service {
    private WebSocketClient            webSocketClient;
    /**
     * Created when the field is initialised; sendBeatData only recreates it when it is null, and
     * onDestroy cancels it.
     */
    private Timer                      timer           = new Timer();
    private URI                        serverUri       = URI.create(ApiConstants.getHost(HostType.C_NET_MAIN));
    private Thread                     connectThread;
    private Binder                     binder;
    private Handler                    handler         = new Handler(Looper.getMainLooper());
    private JSONObject                 managerJsonObject;
    private SERVICE_STATUS             workStatus;
    /**
     * Holds the last text frame, overwritten by each onMessage and read by receiverMessage.
     */
    private String                     messages;
    private TimerTask                  task;
    /**
     * True while the service is alive; onDestroy sets it false first, so the close it triggers
     * does not post ExitManager.
     */
    private boolean                    isClose         = true;
    //连接服务端
    public void connectService() {
        // connect() returns at once, so the login and the heartbeat start later from onOpen.
        webSocketClient = new ChatWebSocketClients(serverUri);
        webSocketClient.connect();
    }

    /**
     * Returns false when there is no active network, when that network is not available, or when
     * the lookup throws.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isAvailable = false;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netWorkInfo = manager.getActiveNetworkInfo();
            if (netWorkInfo != null && netWorkInfo.isAvailable()) {
                isAvailable = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAvailable;
    }

    //发送信息到服务端
    public void sendMessage(String msg) {
        // Sends only while the client is not flushing and closing; otherwise the send is skipped
        // and the status records a connection failure.
        if (!webSocketClient.isFlushAndClose()) {
            try {
                webSocketClient.send(msg);
            } catch (Exception e) {
                e.printStackTrace();
                // A send that throws is caught here, so callers such as the heartbeat never see
                // the exception; only workStatus reflects it.
                workStatus = SERVICE_STATUS.SEND_FAILED;
            }

        } else {
            workStatus = SERVICE_STATUS.CONNECT_FAILED;
        }
    }

    //启动Socket
    public void initSocket() {
        connectThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The open check runs once on this thread; if the socket is not open at that
                // moment, no heartbeat is scheduled.
                if (webSocketClient.isOpen()) {
                    sendBeatData();
                }
            }
        });
        connectThread.start();
    }

    /** 每10秒发送一次心跳包 */
    private void sendBeatData() {
        if (timer==null){
            timer = new Timer();
        }
        if (task==null){
            task = new TimerTask() {
                public void run() {
                    try {
                        sendMessage(ApiAgreement.ConnectManger);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
        // The delay is 0 and the period is 10000 ms, so the first heartbeat goes out right after
        // the login and then repeats every 10 seconds.
        timer.schedule(task, 0, 10000);
    }



    @Override
    public IBinder onBind(Intent intent) {
        binder = new InterBinder();
        connectService();
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    /**
     * Lets a bound client get the service instance and call sendMessage or receiverMessage
     * directly.
     */
    public class InterBinder extends Binder {
        public ServiceManager getService() {
            return ServiceManager.this;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared before the socket is closed, so the resulting onClose takes the silent path.
        isClose = false;
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (connectThread!=null){
            connectThread.interrupt();
        }
        if (timer!=null){
            timer.cancel();
        }
        if (webSocketClient!=null){
            webSocketClient.close();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public enum SERVICE_STATUS {
        OPEN, CLOSED, SEND_FAILED, CONNECT_FAILED
    }

    private class ChatWebSocketClients extends WebSocketClient {
        private JSONObject loginManger;

        private ChatWebSocketClients(URI serverURI) {
            super(serverURI);
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {
            // The login payload is the first message on every opened connection: device id,
            // package_id 100, the stored user name and token, the in-memory password, and
            // platform_type mobile.
            loginManger = new JSONObject();
            loginManger.put("uuid", IMEICode.getUniqueId(getApplication()));
            loginManger.put("package_id", 100);

            loginManger.put("username", SPUtils.getSharedStringData(getApplication(), "userCount"));
            loginManger.put("password", AppApplication.pwd);
            //存入token
            loginManger.put("token",SPUtils.getSharedStringData(getApplication(),"token"));

            loginManger.put("platform_type", "mobile");
            sendMessage(loginManger.toString());
            // The heartbeat starts only after the login is sent, so the server sees the login
            // first.
            initSocket();
        }

        @Override
        public void onMessage(String message) {
            // The broadcast carries no data; receivers fetch the text afterwards through
            // receiverMessage.
            messages = message;
            if (messages != null) {
                Intent intent = new Intent();
                intent.setAction("com.success.manager");
                sendBroadcast(intent);
            }
            if (message != null) {
                //解析json
                managerJsonObject = JSONObject.fromObject(message);
            }
            // package_id 4003 posts IrayNoConnect and 1002 posts IrayConnect; other values only
            // update the stored text and the parsed object.
            if (managerJsonObject.getString("package_id").equals("4003")) {
                RxBus.getInstance().post("IrayNoConnect", true);
            }
            if (managerJsonObject.getString("package_id").equals("1002")) {
                RxBus.getInstance().post("IrayConnect", true);
            }

        }

        @Override
        public void onMessage(ByteBuffer bytes) {
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            if (isClose) {
                // Posts ExitManager and clears the global reference, so a later close with that
                // reference already null posts nothing.
                if (AppApplication.serviceManger!=null){
                    RxBus.getInstance().post("ExitManager", true);
                    AppApplication.serviceManger = null;
                }
            }
        }

        @Override
        public void onError(Exception ex) {
        }
    }

    public void receiverMessage(Handler handler) {
        Message message = new Message();
        message.obj = messages;
        // what = 2 marks text from this service; ServiceWork uses 1 for its binary data.
        message.what = 2;
        handler.sendMessage(message);
    }
}
