/*
 * Opens one web view and loads the URL from the url.to.show.in.web.view intent extra.
 */
package pl.alrera.socialmediaUtility;

import android.os.Bundle;

public class LoadUrlWebViewActivity extends MultiWebViewActivity {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        createWebView().loadUrl(this.getIntent().getStringExtra("url.to.show.in.web.view"));

    }
}
