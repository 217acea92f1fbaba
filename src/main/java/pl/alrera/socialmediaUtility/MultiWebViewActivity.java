/*
 * Base activity that stacks web views in one frame layout, each inside its own wrapper frame.
 * Subclasses add the first view through createWebView. The shared chrome and view clients add a
 * view when a page opens a window, close it when the page closes it, and show a touch-blocking
 * progress overlay while pages load. Back goes through the top view's history, then pops that
 * view, and leaves the activity only when one view remains with no history. All views are
 * destroyed in onDestroy.
 */
package pl.alrera.socialmediaUtility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Activity hosting a stack of web views; pages opening new windows get their own web view.
 */
public abstract class MultiWebViewActivity extends Activity {
    /**
     * One shared instance consumes every touch, so a visible overlay blocks input to the page
     * beneath it.
     */
    private static final View.OnTouchListener touchBlocker = new TouchBlockingListener();

    /**
     * Ordered bottom to top; the last element is the visible view that back presses act on.
     */
    private final LinkedList<WebView> webViews = new LinkedList<>();
    private final WebChromeClient chromeClient = new MultiWindowChromeClient(this);
    private final WebViewClient webViewClient = new ProgressWebViewClient(this);

    /**
     * Set in createContentView during onCreate; createWebView and onBackPressed both use it.
     */
    private ViewGroup rootLayout;

    public Context getContext() {
        return this;
    }

    /**
     * Does nothing for null or for a parent that is not a ViewGroup.
     */
    public static void detachFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    /**
     * Returning true after loading the URL itself makes shouldOverrideUrlLoading tell the web view
     * not to load it again. Subclasses override this to intercept URLs.
     */
    protected boolean loadInWebView(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing through the iterator empties the list while walking it without a
        // ConcurrentModificationException. Each view is detached before destroy.
        Iterator<WebView> iterator = webViews.iterator();
        while (iterator.hasNext()) {
            WebView webView = iterator.next();
            iterator.remove();
            detachFromParent(webView);
            webView.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        boolean handled;
        // Acts on the top view. Example: if the top of two views has no history, it is closed and
        // the click plays. If the only view has no history, it is blanked and the default back
        // handling finishes the activity.
        WebView view = webViews.peekLast();
        if (view.canGoBack()) {
            view.goBack();
            handled = true;
        } else {
            handled = closeWebView(view);
        }
        if (handled) {
            rootLayout.playSoundEffect(SoundEffectConstants.CLICK);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Provides the activity content view; the root layout replaces it when it is not created yet.
     */
    private View createContentView() {
        // A layout id of 0, or a missing content.view.id extra, means nothing is inflated.
        int viewResource = getIntent().getIntExtra("content.view.id", 0);
        View contentView = viewResource == 0 ? null : getLayoutInflater().inflate(viewResource, null);
        if (rootLayout == null) {
            contentView = rootLayout = new FrameLayout(getContext());
        }
        return contentView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected WebView createWebView() {
        // Each wrapper frame lets the progress overlay sit as a sibling on top of its web view,
        // and lets closeWebView remove both at once.
        FrameLayout wrapperLayout = new FrameLayout(getContext());
        WebView webView = new WebView(getContext());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // With multiple windows on, window.open and target=_blank links go through the chrome
        // client's onCreateWindow instead of loading in place.
        settings.setSupportMultipleWindows(true);
        settings.setSavePassword(false);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);
        wrapperLayout.addView(webView);
        // Added last, so the new view is on top both in the stack and in the root layout's drawing
        // order.
        webViews.add(webView);
        rootLayout.addView(wrapperLayout);
        return webView;
    }

    protected View addProgressOverlay(WebView view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            int layoutId = R.layout.layout_fb_progressbar;
            ViewGroup layout = (ViewGroup) parent;
            // The wrapper supplies layout params but the view is not attached yet. It is then
            // added at full size above the web view.
            View progress = getLayoutInflater().inflate(layoutId, layout, false);
            if (progress != null) {
                layout.addView(progress, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                progress.setOnTouchListener(touchBlocker);
                return progress;
            }
        }
        return null;
    }

    protected boolean closeWebView(WebView webView) {
        boolean handled;
        // With more than one view, the given view and its wrapper are removed and destroyed. The
        // last view is never removed, only stopped and blanked, and returning false makes
        // onBackPressed fall back to default handling.
        if (webViews.size() > 1) {
            webViews.remove(webView);
            ViewParent parent = webView.getParent();
            // Removing the wrapper frame also takes its overlay off screen. The web view is then
            // detached from the wrapper before destroy.
            if (parent instanceof View) {
                rootLayout.removeView((View) parent);
            }
            detachFromParent(webView);
            webView.destroy();
            handled = true;
        } else { // clean & stop loading
            webView.stopLoading();
            webView.loadDataWithBaseURL("about:blank", "<html></html>", "text/html", "utf-8", null);
            handled = false;
        }
        return handled;
    }
}
