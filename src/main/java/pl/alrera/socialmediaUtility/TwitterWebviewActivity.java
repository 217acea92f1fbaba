/*
 * Web view activity for an OAuth flow. It reads a callback URL and two pass-through extras, then
 * loads the start URL. When a navigation URL contains the callback URL, it puts that full URL and
 * both extras into its result intent, sets RESULT_OK and finishes.
 */
package pl.alrera.socialmediaUtility;

import android.os.Bundle;
import android.webkit.WebView;

public class TwitterWebviewActivity extends MultiWebViewActivity {
    private String callbackUrl;
    private String handleToFollow;
    private String messageAfterSuccess;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The extras are read in onPostCreate, after the base onCreate has built the root layout
        // that createWebView needs.
        callbackUrl = this.getIntent().getStringExtra("callback.url");
        handleToFollow = (this.getIntent().getStringExtra("handle.to.follow.or.msd.to.post"));
        messageAfterSuccess = this.getIntent().getStringExtra("msg.to.post.after.success");
        WebView firstWebView = createWebView();

        firstWebView.loadUrl(this.getIntent().getStringExtra("url.to.show.in.web.view"));
    }

    @Override
    protected boolean loadInWebView(WebView view, String url) {
        // Uses a substring match, so a callback URL carrying extra query parameters still matches.
        // Without a callback extra, every URL loads normally.
        if (callbackUrl != null && url.contains(callbackUrl)) {
            this.getIntent().putExtra("returned.url.oauth", url);
            this.getIntent().putExtra("handle.to.follow.or.msd.to.post", handleToFollow);
            this.getIntent().putExtra("msg.to.post.after.success", messageAfterSuccess);
            this.setResult(RESULT_OK, getIntent());
            finish();
            // Returning false lets the web view go on loading the callback URL itself while the
            // activity finishes.
            return false;
        } else {
            return super.loadInWebView(view, url);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
