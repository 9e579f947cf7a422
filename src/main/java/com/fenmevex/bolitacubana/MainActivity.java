/*
 * The main screen. onCreate first applies the stored or device language so the layout inflates in
 * it. It then wires toolbar and bottom navigation to the NavController, the privacy WebView and
 * its close button, the notification permission request, the consent update and the ads SDK, and
 * sends the config check last. One MainActivityCallbacks instance serves as item listener,
 * permission result callback and both consent listeners. alertBuilder, alertDialog and
 * hideMessagePrefs are state the config answer handlers read and write, and onDestroy nulls
 * binding so late answers stop.
 */
package com.fenmevex.bolitacubana;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import actionbar.SupportBar;
import alerts.AlertBuilder;
import app.render.MultiPurposeHandler;
import app.zenbelix.callbacks.ActionClickListener;
import app.zenbelix.callbacks.AdInitCallback;
import app.zenbelix.callbacks.InterstitialLoadCallback;
import app.zenbelix.callbacks.MainActivityCallbacks;
import app.zenbelix.callbacks.MainAdListener;
import app.zenbelix.callbacks.MainWebViewClient;
import toolbar.ToolbarWrapper;

/**
 * The main screen: toolbar, bottom navigation over the navigation graph, the server's config
 * check with its dialogs, the privacy page, the notification permission, ads and consent.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The runtime permission for posting notifications; onCreate requests it only on API 33 and
     * newer.
     */
    static final String NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    /** The sample interstitial unit of the ads SDK's documentation; the stand-in never fills. */
    static final String INTERSTITIAL_UNIT = "ca-app-pub-3940256099942544/1033173712";

    /** The inflated layout: set while the UI exists, null once the activity is destroyed. */
    public View binding;
    public FirebaseCrashlytics crashlytics;
    public FirebaseAnalytics analytics;
    public NavController navController;
    public Toolbar toolbar;
    public BottomNavigationView navView;
    public ConsentInformation consentInformation;
    public ActivityResultLauncher<String> permissionLauncher;
    public AdView adView;
    public AdRequest adRequest;
    public final AtomicBoolean adRequestReady = new AtomicBoolean();
    /**
     * Set to true in loadAds and back to false in resetAds after a failed banner load.
     */
    public final AtomicBoolean adViewLoading = new AtomicBoolean();
    public final AtomicBoolean adLoading = new AtomicBoolean();
    public InterstitialAd interstitialAd;
    public long lastUpdateTime;
    public long lastMenuClickTime;
    public long lastCreateTime;
    public WebView webView;
    public ImageView logo;
    public View closeButton;
    /**
     * Set to false by closePrivacyPage when the page is hidden.
     */
    public boolean webViewVisible;
    /** "es", "it" or "en". */
    public String languageCode;
    public Context appContext;
    public AlertBuilder alertBuilder;
    public AlertDialog alertDialog;
    /** The config values of the last check, and under "hideMessage" the server message not to show again. */
    public SharedPreferences hideMessagePrefs;
    /** The red notice shown when the config answer cannot be read. */
    public Snackbar errorSnackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before inflation, so the layout's strings already resolve in the chosen language.
        applyLanguage();
        View root = getLayoutInflater().inflate(R.layout.activity_main, null);
        setContentView(root);
        binding = root;
        appContext = getApplicationContext();
        crashlytics = FirebaseCrashlytics.getInstance();
        analytics = FirebaseAnalytics.getInstance(this);
        // The same private "config" file the launcher writes, so the last check's values are
        // shared between the two screens.
        hideMessagePrefs = getSharedPreferences("config", MODE_PRIVATE);
        // A single builder is reused for every config dialog; its params persist between dialogs,
        // so each caller must set every field it relies on.
        alertBuilder = new AlertBuilder(this);

        toolbar = findViewById(R.id.toolbar);
        // Must come before setupActionBarWithNavController, which needs a support action bar to
        // update.
        setSupportActionBar(toolbar);
        navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        // These four destinations count as top level: the toolbar shows no Up arrow on them.
        NavigationUI.setupActionBarWithNavController(this, navController, new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_search, R.id.navigation_bradarex, R.id.navigation_adivinanza).build());
        navView = findViewById(R.id.nav_view);
        NavigationUI.setupWithNavController(navView, navController);
        MainActivityCallbacks callbacks = new MainActivityCallbacks(this);
        // A bottom navigation view keeps one item listener, so this replaces the one
        // setupWithNavController installed, and MainActivityCallbacks handles item selection from
        // here on.
        navView.setOnItemSelectedListener(callbacks);

        webView = findViewById(R.id.webView);
        logo = findViewById(R.id.logo);
        closeButton = findViewById(R.id.closeButton);
        // The client gets navView and logo so it can change them when a page loads.
        webView.setWebViewClient(new MainWebViewClient(this, navView, logo));
        closeButton.setOnClickListener(v -> closePrivacyPage());

        // registerForActivityResult has to be called before the activity is started, which is why
        // it is done in onCreate.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), callbacks);
        // savedInstanceState is null only on a fresh start, so the request is not repeated after a
        // rotation, and on versions below 33 it is never made.
        if (savedInstanceState == null && Build.VERSION.SDK_INT >= 33
                && ContextCompat.checkSelfPermission(this, NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(NOTIFICATIONS);
        }

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The same callbacks object is passed as both the success and the failure listener.
        consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(), callbacks, callbacks);

        adView = findViewById(R.id.adView);
        // The Bundle passed to the init callback starts empty.
        MobileAds.initialize(this, new AdInitCallback(this, new Bundle()));

        // Sent last, after every field the answer handling may read has been set.
        checkServer();
    }

    /**
     * The stored languagePreference, or without one the device language if Spanish or Italian and
     * English otherwise, for the whole process (the rule of BradarexFragment).
     */
    private void applyLanguage() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String deviceLanguage = Locale.getDefault().getLanguage();
        // With nothing stored, a device in French gives "fr", which is neither "es" nor "it", so
        // "en" is used; a Spanish device keeps "es".
        languageCode = preferences.getString("languagePreference",
                deviceLanguage.equals("es") || deviceLanguage.equals("it") ? deviceLanguage : "en");
        Locale locale = new Locale(languageCode);
        // Locale.setDefault changes the default for the whole process, not only for this activity.
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.setLocale(locale);
        // Rewrites the resources' configuration so strings and formats resolve in the chosen
        // locale.
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /** Asks the server's config; the answer reaches JsonResponseTask kind 1 or DialogTextRunnable. */
    public void checkServer() {
        // The request is asynchronous; the answer is handled by MultiPurposeHandler kind 11.
        ServerApi.get(this, "config", new MultiPurposeHandler(this, 11));
    }

    /** Called once the ads SDK is ready and adRequest is built: the banner, then the interstitial. */
    public void loadAds() {
        adViewLoading.set(true);
        adView.setAdListener(new MainAdListener(this));
        // adRequest must already be set; the same request serves both the banner and the
        // interstitial.
        adView.loadAd(adRequest);
        // The result arrives later through InterstitialLoadCallback, which receives this activity.
        InterstitialAd.load(this, INTERSTITIAL_UNIT, adRequest, new InterstitialLoadCallback(this));
    }

    /** After a banner failed to load: it stays hidden until ads are loaded again. */
    public void resetAds() {
        adViewLoading.set(false);
        adView.setVisibility(View.GONE);
    }

    /** Opens the link in a server message (it holds "https://"). */
    public void openUrl(String message) {
        String url = message.substring(message.indexOf("https://")).split("\\s")[0];
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The server message is not shown again. */
    public void saveHiddenMessage(String message) {
        // Only one message is kept: a new one replaces the previous one, and apply() writes it in
        // the background.
        hideMessagePrefs.edit().putString("hideMessage", message).apply();
    }

    public void closeActivity() {
        finish();
    }

    /** The support action bar over its Toolbar, or null without one. */
    public SupportBar getSupportBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            // Null when no support action bar has been set yet, as before setSupportActionBar in
            // onCreate.
            return null;
        }
        ToolbarWrapper wrapper = new ToolbarWrapper();
        wrapper.toolbar = toolbar;
        // Title and display options are read at call time and do not follow later changes to the
        // action bar.
        wrapper.title = actionBar.getTitle();
        wrapper.displayOptions = actionBar.getDisplayOptions();
        return new SupportBar(wrapper);
    }

    /** Hides the privacy page and brings the navigation back. */
    private void closePrivacyPage() {
        webView.setVisibility(View.GONE);
        logo.setVisibility(View.GONE);
        closeButton.setEnabled(false);
        closeButton.setVisibility(View.GONE);
        navView.setVisibility(View.VISIBLE);
        // Set after the views are changed, so the flag matches what is on screen.
        webViewVisible = false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_privacy) {
            // Runs the same action as ActionClickListener kind 0, called directly with a null
            // dialog and index 0.
            new ActionClickListener(this, 0).onClick(null, 0);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The NavController handles Up first, and the superclass runs only when the graph has
        // nothing to pop.
        return navController.navigateUp() || super.onSupportNavigateUp();
    }

    @Override
    protected void onDestroy() {
        binding = null;
        // The dialog is dismissed so its window does not leak; unlike in the launcher, the field
        // is not set back to null.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        super.onDestroy();
    }
}
