/*
 * Shows the PDF of the first protocol passed in the intent and enables an agree button once the
 * reader reaches the last pages. loadPdf opens an HTTP GET on a worker thread, stores the stream
 * and connection in shared fields, then signals the handler with 1111 for a 200 response or 2222
 * for any other code or exception. On 1111 the handler feeds the stream to the PDF view; on 2222
 * it disconnects, shows a toast and closes the screen. Pressing agree posts a ChargeBackDoneEvent
 * on the default EventBus and goes back.
 */
package com.fenravia.wallet.ui.activity.activateEdu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.base.BaseContentActivity;
import com.fenravia.wallet.base.BasePresenter;
import com.fenravia.wallet.constants.ExtraKeys;
import com.fenravia.wallet.entity.idauth.ProtocolEntity;
import com.fenravia.wallet.ui.activity.activateEdu.event.ChargeBackDoneEvent;
import com.fenravia.wallet.ui.widget.ScrollPdfView;
import com.fenravia.wallet.utils.Logger;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class ChargeBackPdfActivity extends BaseContentActivity {

    @BindView(R.id.pdfView)
    ScrollPdfView pdfView;

    @BindView(R.id.btn_agree)
    Button btnAgree;

    /**
     * Only the element at index 0 is ever loaded.
     */
    private ArrayList<ProtocolEntity> protocols;

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_back_pdf;
    }

    @Override
    public void initViews() {

    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

        // An absent or empty list makes protocols.get(0) throw inside loadPdf's worker try block,
        // which is reported as 2222 and closes the screen.
        protocols = (ArrayList<ProtocolEntity>) this.getIntent().getSerializableExtra(ExtraKeys.protocolKey);
        loadPdf();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Written by the worker thread and read on the main thread; the connection stays open while
     * the view reads its stream and is disconnected on load completion, load error or the 2222
     * path.
     */
    InputStream pdfStream;
    HttpURLConnection connection = null;

    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so
     * messages are handled on the main thread and may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismissing before the branch clears the spinner whatever the outcome.
            dismissLoading();
            if (msg.what == 1111) {
                if (pdfStream != null) {
                    //加载pdf文件显示
                    pdfView.fromStream(pdfStream)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .enableDoubletap(true)
                            .onPageChange(new OnPageChangeListener() {//页码变化监听
                                @Override
                                public void onPageChanged(int page, int pageCount) {
                                    // Pages count from zero, so with pageCount 10 the button
                                    // enables at page 8 or 9, the last two pages; with a one-page
                                    // file 0 >= -1 already holds. Nothing here disables it again.
                                    if(page >= pageCount-2) {
                                        btnAgree.setEnabled(true);
                                    }
                                }
                            })
                            .defaultPage(0)
                            .onLoad(new OnLoadCompleteListener() {
                                @Override
                                public void loadComplete(int nbPages) {//加载完成回调
                                    //加载完成后断开连接
                                    if (connection != null) {
                                        // Disconnecting only now keeps the stream readable while
                                        // the view parses it.
                                        connection.disconnect();
                                    }
                                }
                            })
                            .onError(new OnErrorListener() {//加载失败回调
                                @Override
                                public void onError(Throwable t) {
                                    Toast.makeText(getApplicationContext(), "加载失败", Toast.LENGTH_SHORT).show();
                                    Logger.logWarning(t.toString());
                                    if (connection != null) {
                                        connection.disconnect();
                                    }
                                }
                            })
                            .enableAnnotationRendering(false)
                            .load();
                }
            } else if (msg.what == 2222) {
                if (connection != null) {
                    connection.disconnect();
                }
                showToast("网络异常");
                finish();
            }

        }
    };

    /**
     * 加载pdf传输
     */
    private void loadPdf() {
        showLoading();
        //创建线程请求
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    URL url = new URL(protocols.get(0).URL);
                    connection = (HttpURLConnection) url.openConnection();//获取链接
                    connection.setRequestMethod("GET");//设置请求方法为GET
                    connection.setDoInput(true);//允许读取响应内容
                    // A timeout on connect or read throws into the catch and ends as a 2222.
                    connection.setConnectTimeout(10000);//设置10秒连接超时
                    connection.setReadTimeout(10000);//设置10秒读取超时
                    connection.connect();//连接
                    int code = connection.getResponseCode();//得到响应码
                    // Only status 200 counts as success; codes such as 204 or 404 go to 2222.
                    if (code == 200) {//得到succeed响应码，内容正确
                        pdfStream = connection.getInputStream();//获取流
                        handler.sendEmptyMessage(1111);
                    } else {
                        handler.sendEmptyMessage(2222);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2222);
                }
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs btnAgree to be bound already, so this must stay after super.onCreate.
        btnAgree.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post( new ChargeBackDoneEvent());
                ChargeBackPdfActivity.this.onBackPressed();
            }
        });
    }
}
