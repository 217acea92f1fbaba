/*
 * Chrome client that opens and closes extra windows through the activity. A page's request for a
 * new window gets a fresh web view on top of the stack, and a page's close request removes that
 * page's view.
 */
package pl.alrera.socialmediaUtility;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MultiWindowChromeClient extends WebChromeClient {
    final MultiWebViewActivity activity;

    MultiWindowChromeClient(MultiWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // With no transport attached, returning false declines the window. Otherwise the new view
        // is handed back and sendToTarget completes the request.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        if (transport == null) {
            return false;
        } else {
            WebView newWebView = activity.createWebView();
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }
    }

    @Override
    public void onCloseWindow(WebView webView) {
        activity.closeWebView(webView);
    }
}
