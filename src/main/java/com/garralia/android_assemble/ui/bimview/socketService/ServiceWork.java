/*
 * Holds a WebSocket connection to a host and port read from SharedPreferences and passes its
 * traffic to the app. Binding opens the connection, and a broadcast announces when it is open.
 * Text frames are parsed as JSON and routed by package_id to RxBus tags. Binary frames are stored
 * and announced by a local broadcast; a receiver then calls receiverMessage with a Handler to pull
 * the bytes. A failed send or an unexpected close posts WorkClose and clears
 * AppApplication.serviceWork; onDestroy clears isClose first so that its own close stays quiet.
 */
package com.garralia.android_assemble.ui.bimview.socketService;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import com.garralia.android_assemble.app.AppApplication;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;

import java.net.URI;
import java.nio.ByteBuffer;

import net.sf.json.JSONObject;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class ServiceWork extends Service {
    private WebSocketClient             webSocketClient;
    private Message                     message;
    /**
     * Holds the bytes of the latest binary frame, replaced by each one and read by
     * receiverMessage.
     */
    private byte[]                      allarray;
    private Binder                      binder;
    /**
     * Holds the raw text of the latest JSON frame; several RxBus posts send it whole.
     */
    private String                      modelMessage;
    private SERVICE_STATUS              workStatus;
    private JSONObject                  modelDetailjsonObject;
    private boolean                     isClose         = true;

    //连接服务端
    private void connectService() {

        webSocketClient = new ChatWebSocketClient(URI.create("ws://" + SPUtils.getSharedStringData(this, "ip") +
                ":" + SPUtils.getSharedIntData(this, "port")));
        webSocketClient.connect();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    //发送信息到服务端
    public void sendMessage(String msg) {
        // Works like the main service's sender, but a send that throws also posts WorkClose and
        // clears the global reference.
        if (!webSocketClient.isFlushAndClose()) {
            try {
                webSocketClient.send(msg);
            } catch (Exception e) {
                LogUtils.logd("workStatus is not connected!");
                RxBus.getInstance().post("WorkClose", true);
                AppApplication.serviceWork = null;
                e.printStackTrace();
                workStatus = SERVICE_STATUS.SEND_FAILED;
            }

        } else {
            workStatus = SERVICE_STATUS.CONNECT_FAILED;
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        binder = new InterBinder();
        connectService();
        return binder;
    }


    public class InterBinder extends Binder {
        public ServiceWork getService() {
            return ServiceWork.this;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set false before closing, so onClose skips the WorkClose post for this shutdown.
        isClose = false;
        if (webSocketClient != null) {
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

    private class ChatWebSocketClient extends WebSocketClient {
        public ChatWebSocketClient(URI serverURI) {
            super(serverURI);
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {
            // Announces the open connection with a global broadcast that has no extras; no login
            // is sent on this socket.
            Intent intents = new Intent();
            intents.setAction("com.success.connectwork");
            sendBroadcast(intents);
        }

        @Override
        public void onMessage(String message) {
            if (message != null) {
                //解析json
                modelMessage = message;
                // The parsed object is kept in a field, so the switch reads the object of the most
                // recent non-null message.
                modelDetailjsonObject = JSONObject.fromObject(modelMessage);
            }

            //按package_id分发到RxBus
            switch (Integer.parseInt(modelDetailjsonObject.getString("package_id"))) {
                case 4501:
                    RxBus.getInstance().post("POINTERROE", true);
                    break;

                case 4500:
                    RxBus.getInstance().post("MODELERROR", modelMessage);
                    break;

                case 2006:
                    RxBus.getInstance().post("CANCELMODEL", true);
                    break;

                case 2038:
                    try {
                        // Blocks this callback for 100 ms before posting the whole message; case
                        // 2004 does the same before Modelcomplete.
                        Thread.sleep(100);
                        RxBus.getInstance().post("MODELMESSAGE", modelMessage);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2002:
                    RxBus.getInstance().post("MODELPROPERTY", modelMessage);
                    break;
                case 2004:
                    try {
                        Thread.sleep(100);
                        RxBus.getInstance().post("Modelcomplete", true);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    break;

                case 2003:
                    RxBus.getInstance().post("MODEL_IDS", modelDetailjsonObject.getString("model_ids"));
                    break;
                case 2008:
                    RxBus.getInstance().post("MODELRONABCE", true);
                    break;

                case 2009:
                    // Posts the JSON text under cameraByte; binary frames take the ByteBuffer
                    // handler instead.
                    RxBus.getInstance().post("cameraByte", modelMessage);
                    break;
                case 2010:
                    assert message != null;
                    RxBus.getInstance().post("PANORAMAPROFESSION", message);
                    break;
                case 2007:
                    RxBus.getInstance().post("MODELLODING", modelMessage);
                    break;
                case 2013:
                    RxBus.getInstance().post("POINTCHECK", true);
                    break;
                case 2015:
                    RxBus.getInstance().post("POINTCHECKID", modelDetailjsonObject.getString("model_ids"));
                    break;

                case 2014:
                    RxBus.getInstance().post("POINTIMPORTERROE", true);
                    break;
                case 2011:
                    RxBus.getInstance().post("MIMODELID", modelMessage);
                    break;
                case 2039:
                    RxBus.getInstance().post("REMOTESHAREBREAK", true);
                    break;
            }
        }

        @Override
        public void onMessage(ByteBuffer bytes) {
            if (bytes != null) {
                // array() returns the buffer's backing array, which is stored as it is, without a
                // copy.
                allarray = bytes.array();
                Intent intent = new Intent();
                intent.setAction("com.success.work");
                // Unlike the open notice, this goes through LocalBroadcastManager, so only
                // receivers registered with it in this app get it.
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            // Any close while isClose is still true posts WorkClose and clears the global
            // reference; a close started by onDestroy does neither.
            if (isClose) {
                RxBus.getInstance().post("WorkClose", true);
                AppApplication.serviceWork = null;
            }
        }

        @Override
        public void onError(Exception ex) {
            // Errors are only logged here; cleanup depends on onClose.
            LogUtils.logd("onError ex = "+ex.getMessage());
        }

    }

    public void receiverMessage(Handler handler) {
        message = new Message();
        message.obj = allarray;
        // what = 1 marks binary model data; obj stays null until the first binary frame arrives.
        message.what = 1;
        handler.sendMessage(message);
    }
}
