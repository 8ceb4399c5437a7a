/*
 * Shows the privacy policy agreement page in a web view over a caller-supplied background and
 * icon, and returns a result to the caller once the user agrees. start packs two URLs and two
 * drawable resource ids into the intent and launches the screen for a result. onCreate reads them
 * back, loads the agreement URL, and turns the other URL into a tappable learn-more link. If the
 * main page fails to load, the repository's bundled policy text is shown instead. Tapping agree
 * stores the agreement through the repository and then finishes with RESULT_AGREE.
 */
package com.rennenex.translator.core.policy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rennenex.translator.core.App;
import com.rennenex.translator.core.R;
import com.rennenex.translator.core.policy.repository.PolicyRepository;

public class PolicyActivity extends AppCompatActivity {

    private static final String POLICY_AGREEMENT_URL_KEY = "POLICY_AGREEMENT_URL";
    private static final String POLICY_URL_KEY = "POLICY_URL";
    private static final String BACKGROUND_KEY = "BACKGROUND";
    private static final String ICON_KEY = "ICON";

    PolicyRepository policyRepository;

    RelativeLayout policyBackgroundLayout;
    ImageView policyIcon;
    LinearLayout agreeButton;
    TextView learnMoreTextView;
    WebView webView;

    /**
     * Request code passed to startActivityForResult in start; the caller matches it in
     * onActivityResult together with RESULT_AGREE or RESULT_DISAGREE.
     */
    public static final int REQUEST_POLICY_CODE = 999;
    public static final int RESULT_AGREE = 0;
    public static final int RESULT_DISAGREE = 1;

    public static void start(Activity activity,String privacyPolicyAgreementUrl,String privacyPolicyUrl,int background,int icon) {
        Intent intent = new Intent(activity,PolicyActivity.class);
        intent.putExtra(POLICY_AGREEMENT_URL_KEY, privacyPolicyAgreementUrl);
        intent.putExtra(POLICY_URL_KEY, privacyPolicyUrl);
        intent.putExtra(BACKGROUND_KEY, background);
        intent.putExtra(ICON_KEY, icon);
        activity.startActivityForResult(intent, REQUEST_POLICY_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        final Intent intent = getIntent();
        String privacyPolicyAgreementUrl = intent.getStringExtra(POLICY_AGREEMENT_URL_KEY);
        String privacyPolicyUrl = intent.getStringExtra(POLICY_URL_KEY);
        // -1 is what these hold when the caller did not put the extra.
        int background = intent.getIntExtra(BACKGROUND_KEY,-1);
        int icon = intent.getIntExtra(ICON_KEY,-1);

        setContentView(R.layout.activity_policy);

        policyBackgroundLayout = findViewById(R.id.policy_background_layout);
        policyIcon = findViewById(R.id.policy_icon_image_view);
        agreeButton = findViewById(R.id.agree_button);
        webView = findViewById(R.id.policy_web_view);
        learnMoreTextView = findViewById(R.id.learn_more_text_view);

        policyBackgroundLayout.setBackgroundResource(background);

        policyIcon.setImageResource(icon);

        // Without this movement method the anchor built below would render as link text but ignore
        // taps.
        learnMoreTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // The anchor's target is the plain policy URL and its label is the localized learn-more
        // string.
        String learnMoreLink = String.format("<a href=\"%s\">%s</a> ", privacyPolicyUrl, getString(R.string.privacy_screen_learn_more));
        learnMoreTextView.setText(Html.fromHtml(learnMoreLink));

        // This overload also fires for failed subresources, such as one broken image or script;
        // only a failure of the page itself replaces it with the bundled copy.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (!request.isForMainFrame()) return;
                // Fall back to the bundled policy when the page fails to load
                policyRepository.getDefaultPolicy("default_policy")
                        .subscribe(result -> {
                            // The bundled text is loaded as inline HTML in UTF-8 with an empty
                            // base URL, replacing the failed page in the same web view.
                            webView.loadDataWithBaseURL("", result, "text/html", "utf-8", "");
                        });
            }
        });
        webView.loadUrl(privacyPolicyAgreementUrl);

        // The error callback above reads this field when it fires, not when it is registered.
        policyRepository = App.getInstance().getPolicyRepository();

        agreeButton.setOnClickListener(v -> {
            // agree writes the flag on an io thread and completes on the main thread, so finishing
            // from this callback happens on the UI thread.
            policyRepository.agree()
                    .subscribe(() -> {
                        finishWithAgree();
                    });
        });

    }

    private void finishWithAgree() {
        // This result code tells the caller's onActivityResult that the current policy version was
        // accepted.
        setResult(RESULT_AGREE);
        finish();
    }

    private void finishWithDisagree() {
        setResult(RESULT_DISAGREE);
        finish();
    }

    // Back navigation is blocked on this screen
    @Override
    public void onBackPressed() {
        return;
    }
}
