/*
 * Routes URL loads to the activity and shows a progress overlay while each page loads. The overlay
 * is created on the first page event and cached in the web view's tag, so each view gets one
 * overlay that is shown on start and hidden on finish.
 */
package pl.alrera.socialmediaUtility;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProgressWebViewClient extends WebViewClient {
    final MultiWebViewActivity activity;

    ProgressWebViewClient(MultiWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The activity's result is passed straight through: true means the web view skips its own
        // load.
        return activity.loadInWebView(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        View progressView = getProgressView(view);
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        View progressView = getProgressView(view);
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    private View getProgressView(WebView view) {
        Object tag = view.getTag();
        View progressView;
        if (tag instanceof View) {
            progressView = (View) tag;
        } else {
            // If addProgressOverlay returns null because the view has no ViewGroup parent, the tag
            // is set to null. The next page event then tries to create the overlay again.
            progressView = activity.addProgressOverlay(view);
            view.setTag(progressView);
        }
        return progressView;
    }
}
