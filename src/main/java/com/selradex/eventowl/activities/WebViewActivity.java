/*
 * Displays a web page in a WebView and picks the header text and the address from the launching
 * intent's extras. The extras are checked in a fixed order: "Map", then AppConstants.Content_url,
 * then "ll_survey"; any other launch shows a terms header. A progress bar follows loading: the
 * chrome client feeds it percentages, the view client shows it when a page starts and hides it
 * when the page finishes. Links tapped inside the page load in the same WebView, and the back
 * arrow closes the screen.
 */
package com.selradex.eventowl.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selradex.eventowl.R;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppConstants;

public class WebViewActivity extends AppCompatActivity {
    @BindView(R.id.img_arrow)
    ImageView imgBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    /**
     * Looked up by hand in onCreate rather than bound, and shared with both web clients, which
     * change its progress and visibility.
     */
    ProgressBar progressBar;
    private Context mContext;
    private static final String TAG = WebViewActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        mContext = this;
        ButterKnife.bind(this);
        Typeface typeface = OwlTypeFaces.getMontserratSemiBold(mContext);
        tvHeader.setTypeface(typeface);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        // Scale 0 to 100 matches the newProgress values WebChromeClient reports; starting at 1
        // shows a sliver before the first update.
        progressBar.setMax(100);
        progressBar.setProgress(1);
        // Declared final because the anonymous clients below and later branches use this same
        // view.
        final WebView browser = (WebView) findViewById(R.id.webview);
        browser.getSettings().setBuiltInZoomControls(true);
        browser.getSettings().setDisplayZoomControls(true);

        browser.getSettings().setJavaScriptEnabled(true);
        browser.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        browser.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                progressBar.setProgress(newProgress);
            }
        }
        );
        // The view client controls the bar's visibility, while the chrome client above controls
        // its value.
        browser.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the tapped link in this same view instead of handing it to another app.
                view.loadUrl(url);
                return false;
            }

            public void onPageFinished(WebView view, String url) {

                progressBar.setVisibility(View.GONE);
            }

        });
        // The "Map" extra only selects this branch; its value is never read, and the address comes
        // from "map_link".
        if (getIntent().hasExtra("Map")) {
            tvHeader.setText("MAP");
            Log.e("MAP", getIntent().getStringExtra("map_link")+" ");
            if (getIntent().hasExtra("map_link")) {
                // For links on drive.google.com, the address held in url is loaded and the map
                // link itself is only logged. Other links are loaded directly in the else branch.
                if(getIntent().getStringExtra("map_link").toString().contains("drive.google.com")){
                    String urlPdf = getIntent().getStringExtra("map_link").toString();
                    Log.e("urlPdf","https://drive.google.com/viewerng/viewer?embedded=true&url="+ urlPdf);

                    String url = "http://docs.google.com/gview?embedded=true&url=http://files.example/sample.pdf";
                    Log.i(TAG, "Opening PDF: " + url);
                    browser.getSettings().setJavaScriptEnabled(true);
                    browser.loadUrl(url);
                    // File access is switched on only after loadUrl has been called for this page.
                    browser.getSettings().setAllowFileAccess(true);
                }

                else {browser.loadUrl(getIntent().getStringExtra("map_link"));}
                Log.e(TAG, "Opening PDF: " + getIntent().getStringExtra("map_link"));
                // After either branch above, the map_link address is requested once more.
                browser.loadUrl(getIntent().getStringExtra("map_link"));
            }
            else
            {
                // With "Map" present but no "map_link", a fixed search page is shown.
                browser.loadUrl("https://www.google.com/");
            }
        } else if (getIntent().hasExtra(AppConstants.Content_url)) {
            Log.e("getIntent", getIntent().getStringExtra(AppConstants.Content_url).toString());
            // The Content_title extra must be present whenever Content_url is, since toString() is
            // called on it.
            tvHeader.setText(getIntent().getStringExtra(AppConstants.Content_title).toString());
            if (getIntent().getStringExtra(AppConstants.Content_url).toString().startsWith("https://") || getIntent().getStringExtra(AppConstants.Content_url).toString().startsWith("http://")) {

                Log.e("getIntent if", getIntent().getStringExtra(AppConstants.Content_url).toString());
                String url = "http://docs.google.com/gview?embedded=true&url=" + getIntent().getStringExtra(AppConstants.Content_url);
                browser.loadUrl(url);
                browser.getSettings().setAllowFileAccess(true);
                browser.getSettings().setJavaScriptEnabled(true);
                browser.getSettings().setAllowFileAccessFromFileURLs(false);
                browser.getSettings().setAllowUniversalAccessFromFileURLs(false);
                browser.getSettings().setBuiltInZoomControls(true);

               // Replaces the chrome client set earlier with a plain one, so for these pages the
               // bar no longer gets progress updates; onPageFinished still hides it.
               browser.setWebChromeClient(new WebChromeClient());

            } else {
                Log.e("getIntent else", getIntent().getStringExtra(AppConstants.Content_url).toString());
                browser.getSettings().setJavaScriptEnabled(true);
                browser.loadUrl("http://" +getIntent().getStringExtra(AppConstants.Content_url).toString());
                browser.getSettings().setAllowFileAccess(true);
            }
        } else if (getIntent().hasExtra("ll_survey")) {
            tvHeader.setText("Survey");
            // The survey branch loads "ll_survey_link" when present and otherwise falls back to
            // the same search page.
            if (getIntent().hasExtra("ll_survey_link")) {
                browser.loadUrl(getIntent().getStringExtra("ll_survey_link"));
            }
            else
            {
                browser.loadUrl("https://www.google.com/");
            }
        } else {
            // Any launch with none of the recognised extras ends here.
            tvHeader.setText("Terms & Conditions");
            browser.loadUrl("https://www.google.com/");
        }
    }

    @OnClick(R.id.img_arrow)
    public void finishActivity() {
        WebViewActivity.this.finish();
    }
}
